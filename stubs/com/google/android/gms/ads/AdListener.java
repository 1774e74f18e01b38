/* Stand-in for Google Mobile Ads' AdListener: no-op methods; only onAdFailedToLoad is ever called here. */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdClicked() {
    }
}
