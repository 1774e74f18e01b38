package unnamed;

import android.media.AudioTrack;

import java.util.concurrent.Executor;

/** A utility class to extract the audio track stream callback method reference. */
public final class AudioTrackStreamCallbackHelper {

  /**
   * Callbacks run on the given executor, not on the thread that registers them.
   */
  public static void registerStreamCallback(
      AudioTrack track, Executor executor, AudioTrack.StreamEventCallback callback) {
    track.registerStreamEventCallback(executor, callback);
  }
}
