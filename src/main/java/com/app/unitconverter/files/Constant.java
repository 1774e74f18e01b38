/*
 * Static helpers and global settings shared across the app: a country code lookup, a tinted
 * drawable, dp-to-pixel conversion, a tablet check, and getters and setters for the vibration flag
 * and the decimal setting.
 */
package com.app.unitconverter.files;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import com.app.unitconverter.R;

import java.util.Locale;

public class Constant
{
    /**
     * position holds the decimal setting read and written through getDecimal and setDecimal;
     * FormatData.parse reads its own private decimalFormat field, not this one.
     */
    public static int position = 0, AdClickCnt = 5;
    public static String App_id = "com.continuum.citizen.calculator";
    public static boolean isVibrate = false;

    public static String getLocale(Context context)
    {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The network country comes first; the default locale is used only when it is null or
        // empty.
        String countryCodeValue = tm.getNetworkCountryIso();
        String locale = Locale.getDefault().toString();
        if (countryCodeValue == null || countryCodeValue.length() <= 0) {
            if (locale == null) {
                return "us";
            }
            if (locale.equals("es_US")) {
                return "mx";
            }
            if (locale.equals("zh_HK")) {
                return "tw";
            }
            String locale2 = locale.toLowerCase();
            // Other locales keep their last two characters, lowercased; for example "en_GB" gives
            // "gb".
            return locale2.substring(locale2.length() - 2, locale2.length());
        }
        return countryCodeValue;
    }

    public static Drawable getTabDrawable(Context context, int icon)
    {
        Drawable dr = context.getResources().getDrawable(icon);
        // SRC_IN keeps the icon's alpha shape and replaces its colour with the light blue.
        dr.setColorFilter(ContextCompat.getColor(context, R.color.colorlightblue), PorterDuff.Mode.SRC_IN);
        return dr;
    }

    public static int dpToPx(int dp)
    {
        // This uses the system display density rather than a Context, and the cast truncates; for
        // example 10 dp at density 2.625 gives 26.25, returned as 26.
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int)(dp * density);
    }

    public static boolean isTablet(Context context)
    {
        // Only the size bits of screenLayout are compared, so large and xlarge screens count as
        // tablets.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean getVibration()
    {
        return isVibrate;
    }

    public static void setVibration(boolean vibrate){
        isVibrate = vibrate;
    }

    public static int getDecimal()
    {
        return position;
    }

    public static void setDecimal(int decimal){
        position = decimal;
    }
}
