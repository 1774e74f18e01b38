package com.example.currencyconverter;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class Global {

    /**
     * Any active connected network counts, whatever its type. No network gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Two to six decimals with a "." and no grouping, so Double.parseDouble reads it back in any
     * locale and small rates are not shown as 0.00.
     */
    public static String getValue(double value) {
        return new DecimalFormat("0.00####", DecimalFormatSymbols.getInstance(Locale.US)).format(value);
    }

    /**
     * Keeps the amount to two decimals and writes a leading "." as "0.", rewriting the field only
     * when the text changes.
     */
    public static void setDecimalAmount(Context context, String text, EditText editText) {
        String amount = text.startsWith(".") ? "0" + text : text;
        int dot = amount.indexOf('.');
        if (dot >= 0 && amount.length() > dot + 3) {
            amount = amount.substring(0, dot + 3);
        }
        if (!amount.equals(text)) {
            editText.setText(amount);
            editText.setSelection(amount.length());
        }
    }
}
