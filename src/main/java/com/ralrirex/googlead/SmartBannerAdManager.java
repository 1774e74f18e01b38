package com.ralrirex.googlead;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Static helpers add a banner AdView to a container for non-premium users and clear that container
 * once the user is premium. Each loadBanner call creates and adds a new AdView without removing
 * earlier ones.
 */
public class SmartBannerAdManager {

    private static AdSize getAdSize(Activity activity) {

        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Converts pixel width to density-independent units; for example, 1080 px at density 2.75
        // gives 392.7, truncated by the cast to 392.
        int adWidth = (int) (widthPixels / density);

        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
    }

    public static void loadBanner(Activity activity, FrameLayout adContainerView) {

        PremiumPref premiumPref = new PremiumPref(activity);
        // Premium users get no view at all, so the container is left untouched.
        if (premiumPref.isPremiumUser())
            return;

        AdView adView = new AdView(activity);
        adView.setAdUnitId(activity.getString(R.string.banner));
        adContainerView.addView(adView);

        AdRequest adRequest = new AdRequest.Builder().build();

        // The adaptive size is computed but a fixed large banner is used
        getAdSize(activity);
        adView.setAdSize(AdSize.LARGE_BANNER);
        adView.loadAd(adRequest);
    }

    public static void removeAds(Context context, FrameLayout adContainerView) {
        PremiumPref premiumPref = new PremiumPref(context);
        // Views are removed only when the user is premium, the container is non-null and it has at
        // least one child.
        if (premiumPref.isPremiumUser() && adContainerView != null && adContainerView.getChildCount() != 0)
            adContainerView.removeAllViews();
    }
}
