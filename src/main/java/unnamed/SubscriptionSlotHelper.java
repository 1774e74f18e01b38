package unnamed;

import android.telephony.SubscriptionManager;

/** A utility class to extract the subscription slot method reference. */
public final class SubscriptionSlotHelper {

  /**
   * The subscription id is passed straight through, so any invalid id is handled by
   * SubscriptionManager.
   */
  public static int getSlotIndex(int subscriptionId) {
    return SubscriptionManager.getSlotIndex(subscriptionId);
  }
}
