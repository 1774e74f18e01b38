/*
 * Reports whether the default launcher accepts shortcut pin requests.
 */
package unnamed;

import android.content.pm.ShortcutManager;

public final class ShortcutPinSupportHelper {
    public static boolean isRequestPinShortcutSupported(ShortcutManager shortcutManager) {
        return shortcutManager.isRequestPinShortcutSupported();
    }
}
