/* Stand-in for Google Mobile Ads' InterstitialAdLoadCallback: no-op methods; only onAdFailedToLoad is ever called here. */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {
}
