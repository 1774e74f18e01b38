/*
 * Loads one interstitial ad in the background and shows it later, reporting to the caller through
 * two single-method listener interfaces. The constructor arms a ten-second fallback that calls
 * onAddLoaded even if fetchAd never finishes; showAdIfAvailable and stopHandler cancel that
 * fallback. The interstitialAd field is the shared state: a load callback sets it and a dismissal
 * or show failure clears it, so isAdAvailable tells both fetchAd and showAdIfAvailable whether a
 * new load is needed. Premium users skip both the load and the ad itself, but their listeners are
 * still called.
 */
package com.ralrirex.googlead;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class LauncherInterstitialAdManager {
    /**
     * Null means no ad is ready; each shown ad is cleared after use, so an interstitial is shown
     * at most once.
     */
    private InterstitialAd interstitialAd = null;

    private final Context context;
    /**
     * Nullable, because stopHandler sets it to null; the asynchronous load callbacks check it
     * before calling.
     */
    public InterstitialAdLoadListener loadListener;
    private final Handler handler;
    private final PremiumPref premiumPref;

    public LauncherInterstitialAdManager(Context context,
                                         InterstitialAdLoadListener listener) {
        this.context = context;
        premiumPref = new PremiumPref(context);
        loadListener = listener;
        // The no-argument Handler binds to the calling thread's Looper, so the constructor must
        // run on a thread that has one, such as the main thread.
        handler = new Handler();
        // The method reference binds the constructor's listener, so clearing loadListener does not
        // stop this call; only removeCallbacksAndMessages in showAdIfAvailable or stopHandler
        // cancels it before the 10000 ms (ten seconds) pass.
        handler.postDelayed(listener::onAddLoaded, 10000);
    }

    /**
     * onAddLoaded is called after both a successful and a failed load, so it means the attempt has
     * ended, not that an ad exists. These early returns call loadListener without a null check, so
     * they need a listener set.
     */
    public void fetchAd() {
        if (premiumPref.isPremiumUser()) {
            loadListener.onAddLoaded();
            return;
        }

        if (isAdAvailable()) {
            loadListener.onAddLoaded();
            return;
        }

        InterstitialAdLoadCallback adLoadCallback = new InterstitialAdLoadCallback() {
            public void onAdLoaded(@NonNull InterstitialAd ad) {
                super.onAdLoaded(ad);
                interstitialAd = ad;
                // The listener is cleared by stopHandler() and the load may finish afterwards
                if (loadListener != null) {
                    loadListener.onAddLoaded();
                }
            }

            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                interstitialAd = null;
                if (loadListener != null) {
                    loadListener.onAddLoaded();
                }
            }
        };
        AdRequest adRequest = getAdRequest();
        // The ad unit id is read from the launcher string resource.
        InterstitialAd.load(context, context.getResources().getString(R.string.launcher), adRequest, adLoadCallback);
    }

    private AdRequest getAdRequest() {
        return new AdRequest.Builder().build();
    }

    public void showAdIfAvailable(Activity activity, InterstitialAdListener listener) {
        // Cancels the pending fallback first, so it cannot fire once the show path has started.
        handler.removeCallbacksAndMessages(null);
        if (premiumPref.isPremiumUser()) {
            listener.onAddClose();
            return;
        }
        if (isAdAvailable()) {
            FullScreenContentCallback contentCallback = new FullScreenContentCallback() {
                public void onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent();
                    interstitialAd = null;
                    listener.onAddClose();
                }

                // An ad that failed to show is dropped too, so the next fetchAd loads a new one.
                public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                    super.onAdFailedToShowFullScreenContent(adError);
                    interstitialAd = null;
                    listener.onAddClose();
                }

                public void onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent();
                }
            };
            // The callback is attached before show so that dismissal or failure both reach the
            // listener.
            interstitialAd.setFullScreenContentCallback(contentCallback);
            interstitialAd.show(activity);
        } else {
            // With no ad ready the listener is closed at once, so callers continue the same way
            // whether or not an ad was shown.
            listener.onAddClose();
        }
    }

    public boolean isAdAvailable() {
        return interstitialAd != null;
    }

    public void stopHandler(){
        loadListener=null;
        handler.removeCallbacksAndMessages(null);
    }

    public interface InterstitialAdLoadListener {
        void onAddLoaded();
    }

    public interface InterstitialAdListener {
        void onAddClose();
    }
}
