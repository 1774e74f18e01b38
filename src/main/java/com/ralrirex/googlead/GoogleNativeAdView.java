/*
 * A FrameLayout that stores an ad and a premium flag through setNativeAdLoader and builds its
 * content only when show() is called. Callers size and colour the slot through setHeight and
 * setAdsBackgroundcolor.
 */
package com.ralrirex.googlead;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Layout slot for a native ad. With no ad it shows nothing (GONE); with one it shows the ad's
 * headline and body and tells the callback.
 */
public class GoogleNativeAdView extends FrameLayout {
    private NativeAd nativeAd;
    private boolean premium;
    private NativeAdCallback callback;

    public GoogleNativeAdView(Context context) {
        super(context);
    }

    public GoogleNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHeight(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        // Before the view has layout params, new ones are made with full width; otherwise only the
        // height changes.
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            params.height = height;
        }
        setLayoutParams(params);
    }

    public void setAdsBackgroundcolor(int colorRes) {
        // Takes a color resource id, not a color value.
        setBackgroundColor(ContextCompat.getColor(getContext(), colorRes));
    }

    /**
     * layoutType picks the ad's layout (2 medium, 3 large); fullScreen is unused by every caller.
     */
    public void setNativeAdLoader(Activity activity, NativeAd nativeAd, int layoutType, boolean fullScreen) {
        this.nativeAd = nativeAd;
        // Premium status is read only here, so show uses the value from the last call, or false if
        // this method was never called.
        premium = new PremiumPref(activity).isPremiumUser();
    }

    public void setCallback(NativeAdCallback callback) {
        this.callback = callback;
    }

    public void show() {
        // Clearing first makes each show replace the previous content.
        removeAllViews();
        if (premium || nativeAd == null) {
            setVisibility(GONE);
            return;
        }
        TextView text = new TextView(getContext());
        text.setText(nativeAd.getHeadline() + "\n" + nativeAd.getBody());
        addView(text);
        setVisibility(VISIBLE);
        // The callback is told only when an ad is actually put on screen, not when the slot is
        // hidden.
        if (callback != null)
            callback.onAdShown();
    }

    public interface NativeAdCallback {
        void onAdShown();
    }
}
