/*
 * Sizes the calculator screen around a banner ad. On construction it finds the ad containers in
 * rootView and, from the display height and premium status, shows a large banner, a standard
 * banner or none. The display and keypad panels are resized through their linear-layout weights,
 * and the answer text and key font sizes change to match. Every branch of showAdByScreenSize
 * applies the expanded layout. removeBannerAd tears the banners down once the user has become
 * premium.
 */
package com.example.devkrushna6.CitizenCalculator.utils;

import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.continuum.citizen.calculator.R;
import com.example.devkrushna6.CitizenCalculator.Activity.HomeActivity;
import com.example.devkrushna6.CitizenCalculator.fragment.FragmentCalculator;
import com.ralrirex.googlead.AdUtil;
import com.ralrirex.googlead.BannerAdManager;
import com.ralrirex.googlead.GoogleNativeAdView;
import com.ralrirex.googlead.PremiumPref;
import com.ralrirex.googlead.SmartBannerAdManager;

import me.grantland.widget.AutofitHelper;

public class HomeAdsSizeController {

    private final View rootView;
    private final HomeActivity homeActivity;
    private final FragmentCalculator fragmentCalculator;
    private final Preference mPreference;
    private final PremiumPref premiumPref;
    private  final TextView tvAnswer;

    private FrameLayout adContainerView;
    private LinearLayout bannerAdContainer;
    private LinearLayout bigbannerAdContainer;
    private FrameLayout bigadContainerView;
    private GoogleNativeAdView googleNativeAdView;

    public HomeAdsSizeController(View rootView, HomeActivity homeActivity, FragmentCalculator fragmentCalculator, Preference mPreference, PremiumPref premiumPref, TextView tvAnswer) {
        this.rootView = rootView;
        this.homeActivity = homeActivity;
        this.fragmentCalculator = fragmentCalculator;
        this.mPreference = mPreference;
        this.premiumPref = premiumPref;
        this.tvAnswer = tvAnswer;
        // findIds must run first, because showAdByScreenSize uses the container fields.
        findIds();
        showAdByScreenSize();
    }

    private void findIds() {
        adContainerView = rootView.findViewById(R.id.ad_view_container);
        bigadContainerView = rootView.findViewById(R.id.ad_view_container_big);
        bannerAdContainer = rootView.findViewById(R.id.bannerAdContainer);
        bigbannerAdContainer = rootView.findViewById(R.id.bigbannerAdContainer);
        googleNativeAdView = rootView.findViewById(R.id.adView);
    }

    /**
     * Shrinks the display panel and grows the keypad by the given amounts from base weights of
     * 0.45 and 0.9. With 0.05 each, the weights become 0.4 and 0.95. The answer text is set to
     * 60sp and the other text views to 24.
     */
    public void collapsedCalculatorUi(float weightsum_displayscreen, float weightsum_keypad) {
        LinearLayout llDisplayWrapper = rootView.findViewById(R.id.functionScreenContainer);

        LinearLayout llKeypad = rootView.findViewById(R.id.functionKeypadContainer);
        // DO NOT CHANGE X AND Y WEIGHT
        LinearLayout.LayoutParams displayScreenWrapperParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 0.45f - weightsum_displayscreen);
        llDisplayWrapper.setLayoutParams(displayScreenWrapperParams);

        LinearLayout.LayoutParams keypadParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 0.9f + weightsum_keypad);
        keypadParams.topMargin = Global.dpToPx(5);
        llKeypad.setLayoutParams(keypadParams);
        tvAnswer.setTextSize(TypedValue.COMPLEX_UNIT_SP, 60f);
        AutofitHelper.create(tvAnswer).setTextSize(tvAnswer.getTextSize());
        fragmentCalculator.setFontSizeToAllTextViews(24);
    }

    /**
     * Fixed form of collapsedCalculatorUi with both shifts at 0.1, giving weights of 0.35 and 1.0,
     * but with larger text: 75sp for the answer and 25 for the other text views.
     */
    public void expendCalculatorUi() {
        LinearLayout llDisplayWrapper = rootView.findViewById(R.id.functionScreenContainer);
        LinearLayout llKeypad = rootView.findViewById(R.id.functionKeypadContainer);
        LinearLayout.LayoutParams displayScreenWrapperParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 0.45f - 0.1f);
        llDisplayWrapper.setLayoutParams(displayScreenWrapperParams);
        LinearLayout.LayoutParams keypadParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 0.9f + 0.1f);
        keypadParams.topMargin = Global.dpToPx(5);
        llKeypad.setLayoutParams(keypadParams);
        tvAnswer.setTextSize(TypedValue.COMPLEX_UNIT_SP, 75f);
        AutofitHelper.create(tvAnswer).setTextSize(tvAnswer.getTextSize());
        fragmentCalculator.setFontSizeToAllTextViews(25);
    }

    /**
     * Acts only when the user is now premium: both banner views are removed and their containers
     * hidden.
     */
    public void removeBannerAd() {
        if (premiumPref.isPremiumUser()) {
            BannerAdManager.removeAds(homeActivity, adContainerView);
            BannerAdManager.removeAds(homeActivity, bigadContainerView);
            bannerAdContainer.setVisibility(View.GONE);
            bigbannerAdContainer.setVisibility(View.GONE);
        }
    }

    public void showAdByScreenSize() {
        DisplayMetrics metrics = new DisplayMetrics();
        homeActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The cutoff is AdUtil.dpToPx(100) plus 1064 pixels. If dpToPx(100) returns 300, a
        // 1400-pixel-high display takes the big-banner branch and a 1280-pixel one gets the
        // standard banner.
        if (metrics.heightPixels >= AdUtil.dpToPx(100) + 1064) {
            if (!premiumPref.isPremiumUser()) {
                // The big banner loads through SmartBannerAdManager while the standard banner
                // container and the native ad view are hidden, so only one ad shows.
                bigbannerAdContainer.setVisibility(View.VISIBLE);
                SmartBannerAdManager.loadBanner(homeActivity, bigadContainerView);
                bannerAdContainer.setVisibility(View.GONE);
                googleNativeAdView.setVisibility(View.GONE);
                expendCalculatorUi();
            } else {
                bigbannerAdContainer.setVisibility(View.GONE);
                bannerAdContainer.setVisibility(View.GONE);
                expendCalculatorUi();
            }
        } else {
            if (!premiumPref.isPremiumUser()) {
                // Shorter screens load the standard banner into adContainerView through
                // BannerAdManager instead.
                bannerAdContainer.setVisibility(View.VISIBLE);
                BannerAdManager.loadBanner(homeActivity, adContainerView);
                bigbannerAdContainer.setVisibility(View.GONE);
                googleNativeAdView.setVisibility(View.GONE);
                expendCalculatorUi();
            } else {
                bannerAdContainer.setVisibility(View.GONE);
                bigbannerAdContainer.setVisibility(View.GONE);
                expendCalculatorUi();
            }
        }
    }
}
