package com.example.devkrushna6.CitizenCalculator.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * App-wide helpers shared by the screens.
 */
public class Global {

    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
