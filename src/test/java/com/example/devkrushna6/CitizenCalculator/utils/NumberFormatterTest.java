/*
 * Checks that NumberFormatter.formatDecStr groups with commas and uses a point even when the
 * default locale is German, which uses the opposite marks. The locale is restored in finally so
 * later tests keep their own default.
 */
package com.example.devkrushna6.CitizenCalculator.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Locale;

public class NumberFormatterTest {

    @Test
    public void groupsWithCommaAndUsesPointInEveryLocale() {
        Locale saved = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            assertEquals("1,234,567.25", NumberFormatter.formatDecStr(1234567.25, false));
            // With the flag true the grouping is Indian style: the last three digits, then pairs,
            // so -1234567 becomes -12,34,567.
            assertEquals("-12,34,567", NumberFormatter.formatDecStr(-1234567, true));
            // 1e20 must come out in full digits rather than in exponent form, and negative zero
            // must lose its sign.
            assertEquals("100,000,000,000,000,000,000", NumberFormatter.formatDecStr(1e20, false));
            assertEquals("0", NumberFormatter.formatDecStr(-0.0, false));
        } finally {
            Locale.setDefault(saved);
        }
    }
}
