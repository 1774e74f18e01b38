package com.ralrirex.googlead;

import android.content.res.Resources;

/**
 * Counter keys and thresholds for the interstitial gate of {@link InterstitialAdManager}: an
 * interstitial shows on every n-th counted call.
 */
public class AdUtil {

    /** Counter key shared by the drawer rows and the calculator's history button. */
    public static final String MENU_ADSCNT_PREF = "menuAdCount";
    public static final int AdClickCntForMENU = 3;
    public static final int AdClickCnt = 2;
    public static final int AdClickCntForGST = 3;

    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
