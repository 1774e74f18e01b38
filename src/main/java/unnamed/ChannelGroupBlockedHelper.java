/*
 * Reports whether a notification channel group is blocked by reading the group's own flag.
 */
package unnamed;

import android.app.NotificationChannelGroup;

public final class ChannelGroupBlockedHelper {
    public static boolean isBlocked(NotificationChannelGroup notificationChannelGroup) {
        return notificationChannelGroup.isBlocked();
    }
}
