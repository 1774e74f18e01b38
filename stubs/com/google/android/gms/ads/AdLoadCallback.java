/* Stand-in for Google Mobile Ads' AdLoadCallback: no-op methods; only onAdFailedToLoad is ever called here. */
package com.google.android.gms.ads;

public class AdLoadCallback<AdT> {

    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
