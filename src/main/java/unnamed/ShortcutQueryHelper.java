/*
 * Lists the app's shortcuts that match the given flags, which callers combine from
 * ShortcutManager's FLAG_MATCH constants.
 */
package unnamed;

import android.content.pm.ShortcutManager;

import java.util.List;

public final class ShortcutQueryHelper {
    public static List getShortcuts(ShortcutManager shortcutManager, int matchFlags) {
        return shortcutManager.getShortcuts(matchFlags);
    }
}
