package unnamed;

import android.media.AudioTrack.Builder;

/** A utility class to extract the audio track offload method reference. */
public final class AudioTrackOffloadHelper {

  /**
   * Returns the builder so the offload setting can be chained with other setters.
   */
  public static Builder withOffloadedPlayback(Builder builder, boolean offload) {
    return builder.setOffloadedPlayback(offload);
  }
}
