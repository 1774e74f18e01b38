package unnamed;

import android.graphics.Insets;
import android.view.DisplayCutout;

/** A utility class to extract the display cutout insets method reference. */
public final class DisplayCutoutInsetsHelper {

  /**
   * Returns the cutout's waterfall insets exactly as the platform reports them.
   */
  public static Insets getWaterfallInsets(DisplayCutout cutout) {
    return cutout.getWaterfallInsets();
  }
}
