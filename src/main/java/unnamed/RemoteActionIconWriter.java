package unnamed;

import android.app.RemoteAction;

/**
 * Utility class for {@link RemoteAction}
 */
public final class RemoteActionIconWriter {

/**
 * Sets whether to show the icon of RemoteAction.
 */

  public static void setIconShown( RemoteAction action, boolean shouldShowIcon) {
    // Changes only this RemoteAction instance.
    action.setShouldShowIcon(shouldShowIcon);
  }


}
