package unnamed;

import android.app.RemoteAction;

/**
 * Utility class for {@link RemoteAction}
 */
public final class RemoteActionIconWriter {

/**
 * Sets whether to show the icon of RemoteAction.
 */

  public static void setIconShown( RemoteAction rm, boolean icon) {
    // Changes only this RemoteAction instance.
    rm.setShouldShowIcon(icon);
  }


}
