/*
 * Exercises AmountToWordActivity, which turns the typed amount into Indian-rupee and US-dollar
 * figures and words, with copy, share and reset buttons. The menulink and configId extras come
 * back as the "Calculated by" line in copied and shared text. Input is driven through setText,
 * append and direct Editable edits. Each edit is expected to leave digits with at most two
 * decimals.
 */
package com.example.cashnotecounter;

import static org.junit.Assert.assertEquals;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AmountToWordActivityTest {

    /**
     * Passed as intent extras; copied and shared text ends with LINK directly followed by
     * CONFIG_ID.
     */
    private static final String LINK = "https://play.google.com/store/apps/details?id=";
    private static final String CONFIG_ID = "com.continuum.citizen.calculator";
    /**
     * The double spaces before "Rupees" and "Paisa" are part of the expected text, so trimming
     * them breaks these assertions.
     */
    private static final String INDIAN = "Twelve Lac Thirty Four Thousand Five Hundred Sixty Seven  Rupees and Fifty  Paisa";
    private static final String US = "One Million Two Hundred Thirty Four Thousand Five Hundred Sixty Seven Dollars and Fifty Cents";

    /**
     * JUnit creates a new test object for each test, so each test gets its own freshly set-up
     * activity.
     */
    private final AmountToWordActivity activity = Robolectric.buildActivity(AmountToWordActivity.class,
            new Intent().putExtra("menulink", LINK).putExtra("configId", CONFIG_ID)).setup().get();

    private String copied(View button) {
        button.performClick();
        return ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString();
    }

    /**
     * Sharing starts a chooser whose EXTRA_INTENT holds the plain-text send intent with subject
     * "Citizen Calculator". The helper checks these fields and returns the sent text.
     */
    private String shared(View button) {
        button.performClick();
        Intent send = Shadows.shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Citizen Calculator", send.getStringExtra(Intent.EXTRA_SUBJECT));
        return send.getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void amountGivesIndianAndUsNumbersAndWordsToCopyShareAndReset() {
        ShadowLooper.idleMainLooper();
        activity.amountInput.setText("1234567.50");

        // The JVM's DecimalFormat groups by three where a device's groups the Indian way.
        assertEquals("₹ 1234567.50", activity.indianNumberText.getText().toString().replace(",", ""));
        assertEquals("$ 1,234,567.50", activity.usNumberText.getText().toString());
        assertEquals(INDIAN, activity.indianWordText.getText().toString());
        assertEquals(US, activity.usWordText.getText().toString());

        // The Indian line is taken from the view itself, so it matches whatever grouping the
        // platform's formatter used.
        String indian = "\n" + activity.indianNumberText.getText() + "\n" + INDIAN + "\n\nCalculated by: " + LINK + CONFIG_ID;
        String us = "\n$ 1,234,567.50\n" + US + "\n\nCalculated by: " + LINK + CONFIG_ID;
        assertEquals(indian, copied(activity.copyIndianButton));
        assertEquals(us, copied(activity.copyUsButton));
        assertEquals("Copied to Clipboard", ShadowToast.getTextOfLatestToast());
        assertEquals(indian, shared(activity.shareIndianButton));
        assertEquals(us, shared(activity.shareUsButton));

        // Reset must clear the input, put both figures back to zero with two decimals and empty
        // both word lines.
        activity.resetButton.performClick();
        assertEquals("", activity.amountInput.getText().toString());
        assertEquals("₹ 0.00", activity.indianNumberText.getText().toString());
        assertEquals("$ 0.00", activity.usNumberText.getText().toString());
        assertEquals("", activity.indianWordText.getText().toString());
        assertEquals("", activity.usWordText.getText().toString());
    }

    /**
     * A whole amount spells only the whole part. 0.05 spells a zero whole part plus five cents or
     * paisa, with "Zero" capitalised in US words but "zero" in Indian words.
     */
    @Test
    public void wholeAmountsAndAmountsBelowOneSpellOnlyTheirParts() {
        activity.amountInput.setText("7");
        assertEquals("Seven Dollars", activity.usWordText.getText().toString());
        assertEquals("Seven  Rupees", activity.indianWordText.getText().toString());

        activity.amountInput.setText("0.05");
        assertEquals("Zero Dollars and Five Cents", activity.usWordText.getText().toString());
        assertEquals("zero Rupees and Five  Paisa", activity.indianWordText.getText().toString());
    }

    /**
     * Each append is checked against the whole resulting text: "12.3" then "4" give 12.34, while a
     * third decimal "5" and a "-" are both refused.
     */
    @Test
    public void inputKeepsDigitsWithUpToTwoDecimals() {
        activity.amountInput.append("12.3");
        activity.amountInput.append("4");
        activity.amountInput.append("5");
        activity.amountInput.append("-");
        assertEquals("12.34", activity.amountInput.getText().toString());
        assertEquals("Twelve Dollars and Thirty Four Cents", activity.usWordText.getText().toString());
    }

    @Test
    public void editsAreCheckedWhereTheyLandInTheAmount() {
        activity.amountInput.setText("1234");
        Editable text = activity.amountInput.getText();
        text.insert(1, ".");
        assertEquals("1234", text.toString());
        text.append(".56");
        text.insert(0, "9");
        text.replace(6, 8, "7");
        assertEquals("91234.7", text.toString());
        assertEquals("Ninety One Thousand Two Hundred Thirty Four Dollars and Seventy Cents", activity.usWordText.getText().toString());
    }

    /**
     * Deleting the 5 from "5." leaves a lone "." in the field, which the figures and words must
     * read as zero.
     */
    @Test
    public void deletingTheDigitBeforeALoneDecimalPointShowsZero() {
        activity.amountInput.append("5.");
        activity.amountInput.getText().delete(0, 1);
        assertEquals(".", activity.amountInput.getText().toString());
        assertEquals("₹ 0.00", activity.indianNumberText.getText().toString());
        assertEquals("Zero Dollars", activity.usWordText.getText().toString());
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void wordsDoNotDependOnTheDecimalSeparatorOfTheLocale() {
        activity.amountInput.setText("12.50");
        assertEquals("Twelve Dollars and Fifty Cents", activity.usWordText.getText().toString());
        assertEquals("Twelve  Rupees and Fifty  Paisa", activity.indianWordText.getText().toString());
    }
}
