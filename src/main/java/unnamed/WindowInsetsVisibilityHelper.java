package unnamed;

import android.view.WindowInsets;

/** A utility class to extract the window insets visibility method reference. */
public final class WindowInsetsVisibilityHelper {

  /**
   * The types mask and visibility flag go to the builder unchanged, and the builder is returned.
   */
  public static WindowInsets.Builder withVisible(WindowInsets.Builder builder, int types, boolean isVisible) {
    return builder.setVisible(types, isVisible);
  }
}
