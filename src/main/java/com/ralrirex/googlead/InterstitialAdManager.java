package com.ralrirex.googlead;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Holds one interstitial for the whole app. Every show call ends in the listener: after the ad is
 * closed, or at once when no ad shows (premium user, count below the threshold, no ad loaded).
 */
public class InterstitialAdManager {
    private InterstitialAd interstitialAd = null;
    private boolean isLoading = false;

    private final Context context;
    private final PremiumPref premiumPref;

    public InterstitialAdManager(Context context) {
        this.context = context;
        premiumPref = new PremiumPref(context);
        fetchAd();
    }

    public void fetchAd() {
        if (premiumPref.isPremiumUser() || isLoading || interstitialAd != null)
            return;
        isLoading = true;
        InterstitialAd.load(context, context.getString(R.string.interstitial), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    public void onAdLoaded(@NonNull InterstitialAd ad) {
                        super.onAdLoaded(ad);
                        isLoading = false;
                        interstitialAd = ad;
                    }

                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        isLoading = false;
                        interstitialAd = null;
                    }
                });
    }

    /**
     * Counts the call under counterKey (in {@link PremiumPref}) when countClick is set; the ad
     * shows on the call that brings the count to threshold, and the count starts again from 0.
     */
    public void showAdIfAvailable(Activity activity, boolean countClick, String counterKey, int threshold,
                                  InterstitialAdListener listener) {
        if (premiumPref.isPremiumUser()) {
            listener.onAddClose();
            return;
        }
        if (countClick) {
            int count = premiumPref.getInteger(counterKey) + 1;
            if (count < threshold) {
                premiumPref.setInteger(counterKey, count);
                listener.onAddClose();
                return;
            }
            premiumPref.setInteger(counterKey, 0);
        }
        showAdIfAvailable(activity, listener);
    }

    public void showAdIfAvailable(Activity activity, InterstitialAdListener listener) {
        if (premiumPref.isPremiumUser()) {
            listener.onAddClose();
            return;
        }
        if (interstitialAd == null) {
            fetchAd();
            listener.onAddClose();
            return;
        }
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            public void onAdDismissedFullScreenContent() {
                super.onAdDismissedFullScreenContent();
                // Each ad shows once; the next one is fetched at once.
                interstitialAd = null;
                fetchAd();
                listener.onAddClose();
            }

            public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                super.onAdFailedToShowFullScreenContent(adError);
                interstitialAd = null;
                listener.onAddClose();
            }
        });
        interstitialAd.show(activity);
    }

    public interface InterstitialAdListener {
        void onAddClose();
    }
}
