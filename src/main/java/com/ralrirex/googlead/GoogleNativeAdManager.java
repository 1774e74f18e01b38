package com.ralrirex.googlead;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Keeps one native ad for the whole app, loaded at start and shown by {@link GoogleNativeAdView}s.
 */
public class GoogleNativeAdManager {
    private static GoogleNativeAdManager instance;

    private NativeAd nativeAd;
    private boolean isLoading = false;

    public static synchronized GoogleNativeAdManager getInstacenative() {
        if (instance == null)
            instance = new GoogleNativeAdManager();
        return instance;
    }

    public void loadAd(Context context) {
        if (new PremiumPref(context).isPremiumUser() || isLoading || nativeAd != null)
            return;
        isLoading = true;
        AdLoader adLoader = new AdLoader.Builder(context, context.getString(R.string.native_ad))
                .forNativeAd(ad -> {
                    isLoading = false;
                    nativeAd = ad;
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        isLoading = false;
                    }
                })
                .build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /** The loaded ad, or null while none has come. */
    public NativeAd getNativeAd() {
        return nativeAd;
    }

    /** Destroys the held ad; with destroy false it is only let go. */
    public void destroyAds(boolean destroy) {
        if (destroy && nativeAd != null)
            nativeAd.destroy();
        nativeAd = null;
    }
}
