package unnamed;

import android.app.RemoteAction;

/**
 * Utility class for {@link RemoteAction}.
 */
public final class RemoteActionIconReader {

  /**
   * Returns whether to show the icon of RemoteAction.
   */

  public static boolean isIconShown(RemoteAction action) {
    // Returns the stored flag unchanged; true means the icon is shown.
    if (action.shouldShowIcon()) return true; else return false;
  }
}
