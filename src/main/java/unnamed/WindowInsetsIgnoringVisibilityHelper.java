package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;

/** A utility class to extract the window insets ignoring visibility method reference. */
public final class WindowInsetsIgnoringVisibilityHelper {

  /**
   * Returns the builder from the call, so callers can keep chaining setters.
   */
  public static WindowInsets.Builder withInsetsIgnoringVisibility(
      WindowInsets.Builder builder, int typeMask, Insets insets) {
    return builder.setInsetsIgnoringVisibility(typeMask, insets);
  }
}
