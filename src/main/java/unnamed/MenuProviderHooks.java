package unnamed;

import android.view.Menu;

import androidx.annotation.NonNull;
import androidx.core.view.MenuProvider;

/** A utility class to extract the menu provider hooks method reference. */
public final class MenuProviderHooks {

  // Default hook: does nothing.
  public static void onMenuCreated(MenuProvider provider, @NonNull Menu menu) {}

  // Default hook: does nothing.
  public static void onMenuPrepared(MenuProvider provider, @NonNull Menu menu) {}
}
