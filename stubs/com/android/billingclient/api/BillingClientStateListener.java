/* Stand-in for Play Billing's BillingClientStateListener: setup always finishes OK; no disconnect is ever reported. */
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
