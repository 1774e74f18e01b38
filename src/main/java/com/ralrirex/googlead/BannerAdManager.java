/*
 * Fills a container with one adaptive banner sized to the screen width, and empties it again once
 * the user is premium; no banner is ever loaded for premium users.
 */
package com.ralrirex.googlead;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * The adaptive banner: as wide as the screen. {@link SmartBannerAdManager} shows the large one.
 */
public class BannerAdManager {

    public static void loadBanner(Activity activity, FrameLayout adContainerView) {
        if (new PremiumPref(activity).isPremiumUser())
            return;

        AdView adView = new AdView(activity);
        adView.setAdUnitId(activity.getString(R.string.banner));
        // Clearing first keeps repeated calls from stacking banners in the container.
        adContainerView.removeAllViews();
        adContainerView.addView(adView);

        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Adaptive sizes take dp: 1080 px at density 2.625 gives 411.4, which is cut to 411.
        int adWidth = (int) (metrics.widthPixels / metrics.density);
        adView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth));
        adView.loadAd(new AdRequest.Builder().build());
    }

    public static void removeAds(Context context, FrameLayout adContainerView) {
        // Only clears when the user is premium, so other users keep their banner.
        if (new PremiumPref(context).isPremiumUser() && adContainerView != null && adContainerView.getChildCount() != 0)
            adContainerView.removeAllViews();
    }
}
