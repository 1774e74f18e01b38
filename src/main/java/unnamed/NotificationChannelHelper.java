/*
 * Makes a channel a conversation channel by linking it to a parent channel id and a conversation
 * id.
 */
package unnamed;

import android.app.NotificationChannel;

public final class NotificationChannelHelper {
    public static void setConversationId(NotificationChannel channel, String parentChannelId, String conversationId) {
        channel.setConversationId(parentChannelId, conversationId);
    }
}
