package unnamed;

import android.graphics.drawable.Icon;

/** A utility class to extract the icon res package method reference. */
public final class IconResPackageHelper {

  /**
   * Returns the package named by the icon itself, with no lookup or fallback here.
   */
  public static String getResPackage(Icon icon) {
    return icon.getResPackage();
  }
}
