/*
 * Sets whether a MessagingStyle is a group conversation and returns what the platform setter
 * returns, for chaining.
 */
package unnamed;

import android.app.Notification.MessagingStyle;

public final class MessagingStyleGroupHelper {
    public static MessagingStyle setGroupConversation(MessagingStyle messagingStyle, boolean isGroupConversation) {
        return messagingStyle.setGroupConversation(isGroupConversation);
    }
}
