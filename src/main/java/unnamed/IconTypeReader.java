package unnamed;

import android.graphics.drawable.Icon;

/**
 * Helper for reading values from the {@link Icon} class.
 */
public final class IconTypeReader {

  /**
   * Returns the type of icon of {@link Icon}.
   *
   * @param icon the Icon record  to be queried
   * @return the type of icon the Icon record  represents
   */

  public static int getIconType(Icon icon) {
    // Returns one of the Icon TYPE_ constants.
    return icon.getType();
  }
}
