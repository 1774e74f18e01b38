/*
 * Adds a message to a MessagingStyle's historic messages rather than its shown ones, returning the
 * platform call's result.
 */
package unnamed;

import android.app.Notification.MessagingStyle;
import android.app.Notification.MessagingStyle.Message;

public final class MessagingStyleHistoryHelper {
    public static MessagingStyle addHistoricMessage(MessagingStyle messagingStyle, Message message) {
        return messagingStyle.addHistoricMessage(message);
    }
}
