/*
 * Removes the shortcuts with the given ids, long-lived ones included, by passing the id list to
 * ShortcutManager.
 */
package unnamed;

import android.content.pm.ShortcutManager;

import java.util.List;

public final class ShortcutRemoveHelper {
    public static void removeLongLivedShortcuts(ShortcutManager shortcutManager, List shortcutIds) {
        shortcutManager.removeLongLivedShortcuts(shortcutIds);
    }
}
