package unnamed;

import android.media.MediaPlayer;
import android.os.PersistableBundle;

/** A utility class to extract the media player metrics method reference. */
public final class MediaPlayerMetricsHelper {

  /**
   * Returns the bundle the player gives, with nothing filtered or added.
   */
  public static PersistableBundle getPlayerMetrics(MediaPlayer player) {
    return player.getMetrics();
  }
}
