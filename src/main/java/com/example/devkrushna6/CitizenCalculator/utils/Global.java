/*
 * Holds app-wide constants, shared mutable counters and a shared Glide RequestOptions, plus static
 * helpers. dpToPx, isTablet and isNetworkAvailable pass straight through to other classes,
 * getDeviceDetails builds a support text and addDays shifts a date.
 */
package com.example.devkrushna6.CitizenCalculator.utils;

import android.content.Context;
import android.os.Build;

import com.app.unitconverter.files.Constant;
import com.bumptech.glide.request.RequestOptions;
import com.example.devkrushna6.CitizenCalculator.Activity.HomeActivity;

import java.util.Calendar;
import java.util.Date;

/**
 * App-wide constants and small helpers. The theme values are the ThemeAdapter positions
 * (Light, Dark, Gold, Wood), stored through Preference under THEME_PREF_KEY.
 */
public class Global {
    public static final String THEME_PREF_KEY = "theme";
    public static final int THEME_LIGHT = 0;
    public static final int THEME_BLACK = 1;
    public static final int THEME_GOLD = 2;
    public static final int THEME_WOOD = 3;
    public static final int THEME_DEFAULT = THEME_LIGHT;
    public static final int DEFAULT_ROUND_RESULT = 3;
    /**
     * Public, static and not final, so any code can change these counts for the rest of the
     * process.
     */
    public static int rateCnt = 3;
    public static int splashAdCnt = 3;
    public static RequestOptions albumoption = new RequestOptions();

    public static int dpToPx(int dp) {
        return Constant.dpToPx(dp);
    }

    public static boolean isTablet(Context context) {
        return Constant.isTablet(context);
    }

    public static boolean isNetworkAvailable(Context context) {
        return HomeActivity.isNetworkAvailable(context);
    }

    public static String getDeviceDetails(Context context) {
        String version = "";
        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Gives three lines: the device maker and model, the Android release with its API level,
        // and the app version.
        return "Device: " + Build.MANUFACTURER + " " + Build.MODEL + "\nAndroid: " + Build.VERSION.RELEASE
                + " (API " + Build.VERSION.SDK_INT + ")\nApp version: " + version;
    }

    public static Date addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar.add rolls over month and year ends, and a negative count moves the date back.
        calendar.add(Calendar.DATE, days);
        return calendar.getTime();
    }
}
