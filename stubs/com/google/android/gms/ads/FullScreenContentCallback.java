/* Stand-in for Google Mobile Ads' FullScreenContentCallback: no-op methods; never called, as no ad is ever shown. */
package com.google.android.gms.ads;

public class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
