/* Stand-in for Play Billing's PurchasesUpdatedListener: here only ever told USER_CANCELED with no purchases. */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
