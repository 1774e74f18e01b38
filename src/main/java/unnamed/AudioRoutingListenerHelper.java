package unnamed;

import android.media.AudioRouting;
import android.media.AudioTrack;

/** A utility class to extract the audio routing listener method reference. */
public final class AudioRoutingListenerHelper {

  /**
   * Removes the listener from this track only; other tracks keep their listeners.
   */
  public static void removeRoutingListener(AudioTrack track, AudioRouting.OnRoutingChangedListener listener) {
    track.removeOnRoutingChangedListener(listener);
  }
}
