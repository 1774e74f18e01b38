/*
 * Loads a rewarded ad on demand and shows it as soon as it arrives, then reports through
 * RewardAdListener. showRewardAd starts the load and its success callback hands off to the private
 * showRewardedVideo. The isRewarded flag is reset on each request, set by the reward callback
 * during playback and read when the ad is dismissed. The listener gets onAddClose(false, true)
 * after a load or show failure and onAddClose(isRewarded, false) after dismissal.
 */
package com.ralrirex.googlead;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class RewardAdManager {

    private RewardedAd rewardedAd;
    private final Context context;
    /**
     * Shared between the reward lambda and the dismissal callback; it is reset at the start of
     * each showRewardAd call.
     */
    private boolean isRewarded = false;

    public RewardAdManager(Context context) {
        this.context = context;
    }

    private void showRewardedVideo(RewardAdListener listener) {
        if (rewardedAd == null)
            return;
        rewardedAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                rewardedAd = null;
                // The "Canceled!" toast appears only when the user closes the ad before the reward
                // callback has fired.
                if (!isRewarded)
                    Toast.makeText(context, "Canceled!", Toast.LENGTH_SHORT).show();
                listener.onAddClose(isRewarded, false);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                rewardedAd = null;
                listener.onAddClose(false, true);
                Toast.makeText(context, "onAdFailedToLoad", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdShowedFullScreenContent() {
                listener.onAdShowed();
            }
        });
        // The cast requires the context passed to the constructor to be an Activity, otherwise it
        // throws ClassCastException.
        rewardedAd.show((Activity) context, rewardItem -> isRewarded = true);
    }

    public void showRewardAd(RewardAdListener listener) {
        // Reset first, so a reward earned on an earlier ad does not carry over to this one.
        isRewarded = false;
        // A load starts only when no ad is held; otherwise the call does nothing and the listener
        // is not called.
        if (rewardedAd == null) {
            AdManagerAdRequest adManagerAdRequest = new AdManagerAdRequest.Builder().build();
            RewardedAd.load(context, context.getString(R.string.reward_ad),
                    adManagerAdRequest, new RewardedAdLoadCallback() {
                        @Override
                        public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                            rewardedAd = null;
                            listener.onAddClose(false, true);
                            Toast.makeText(context, "onAdFailedToLoad", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onAdLoaded(@NonNull RewardedAd ad) {
                            rewardedAd = ad;
                            showRewardedVideo(listener);
                        }
                    });
        }
    }

    public interface RewardAdListener {
        void onAdShowed();

        void onAddClose(boolean isReward, boolean isError);
    }
}
