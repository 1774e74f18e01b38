/* Stand-in for Google Mobile Ads' RewardedAdLoadCallback: no-op methods; only onAdFailedToLoad is ever called here. */
package com.google.android.gms.ads.rewarded;

import com.google.android.gms.ads.AdLoadCallback;

public class RewardedAdLoadCallback extends AdLoadCallback<RewardedAd> {
}
