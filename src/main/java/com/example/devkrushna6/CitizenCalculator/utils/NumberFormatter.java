package com.example.devkrushna6.CitizenCalculator.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Display text of a number: thousands grouped with "," (Indian style 12,34,567 or international
 * 1,234,567), "." as the decimal point in every locale, up to 10 decimals, no ".0" on whole
 * numbers and no exponent.
 */
public class NumberFormatter {

    public static String formatDecStr(double value, boolean indianFormat) {
        DecimalFormat format = new DecimalFormat("0.##########", DecimalFormatSymbols.getInstance(Locale.US));
        // Adding 0.0 turns -0.0 into 0.0, so no "-0" is shown.
        String text = format.format(value + 0.0);
        String sign = text.startsWith("-") ? "-" : "";
        int point = text.indexOf('.');
        String digits = text.substring(sign.length(), point < 0 ? text.length() : point);
        StringBuilder grouped = new StringBuilder();
        int end = digits.length();
        int group = 3;
        while (end > group) {
            grouped.insert(0, "," + digits.substring(end - group, end));
            end -= group;
            if (indianFormat) {
                group = 2;
            }
        }
        grouped.insert(0, digits.substring(0, end));
        return sign + grouped + (point < 0 ? "" : text.substring(point));
    }
}
