package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets.Builder;

/** A utility class to extract the window insets set method reference. */
public final class WindowInsetsSetHelper {

  /**
   * Returns the builder from the call, so callers can keep chaining setters.
   */
  public static Builder withInsets(Builder builder, int typeMask, Insets insets) {
    return builder.setInsets(typeMask, insets);
  }
}
