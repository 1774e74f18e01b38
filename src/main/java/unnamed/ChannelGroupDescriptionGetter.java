/*
 * Returns a notification channel group's description straight from the platform object, with no
 * default applied.
 */
package unnamed;

import android.app.NotificationChannelGroup;

public final class ChannelGroupDescriptionGetter {
    public static String getDescription(NotificationChannelGroup notificationChannelGroup) {
        return notificationChannelGroup.getDescription();
    }
}
