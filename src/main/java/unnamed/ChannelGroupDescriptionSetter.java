/*
 * Writes the given description onto a notification channel group, changing that group object in
 * place.
 */
package unnamed;

import android.app.NotificationChannelGroup;

public final class ChannelGroupDescriptionSetter {
    public static void setDescription(NotificationChannelGroup notificationChannelGroup, String description) {
        notificationChannelGroup.setDescription(description);
    }
}
