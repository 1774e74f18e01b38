/*
 * Picks a today date and a birthday through the Material date picker's text input, then checks
 * every figure the calculator shows and that Clear resets it. The default time zone is moved west
 * of UTC for the test and restored afterwards. Both dates must be picked before Calculate is
 * pressed.
 */
package com.example.devkrushna6.CitizenCalculator.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.continuum.citizen.calculator.R;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class AgeCalculatorTest {

    private final TimeZone zone = TimeZone.getDefault();

    @After
    public void restoreZone() {
        TimeZone.setDefault(zone);
    }

    /** Opens the field's date picker, types the date (en-US MM/dd/yyyy) and presses OK. */
    private static void pick(AgeCalculator activity, int field, String typed) {
        activity.findViewById(field).performClick();
        ShadowLooper.idleMainLooper();
        MaterialDatePicker<?> picker = (MaterialDatePicker<?>) activity.getSupportFragmentManager().findFragmentByTag("DATE_PICKER");
        View dialog = picker.requireDialog().getWindow().getDecorView();
        TextInputLayout input = dialog.findViewById(com.google.android.material.R.id.mtrl_picker_text_input_date);
        input.getEditText().setText(typed);
        dialog.findViewById(com.google.android.material.R.id.confirm_button).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(AgeCalculator activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void birthdayAndTodayGiveTheAgeTotalsAndNextBirthdaysAndClearEmptiesIt() {
        // West of UTC, and a zone whose Date.toString() text Date.parse cannot read.
        TimeZone.setDefault(TimeZone.getTimeZone("America/Sao_Paulo"));
        AgeCalculator activity = Robolectric.buildActivity(AgeCalculator.class).setup().get();

        pick(activity, R.id.edttoday, "12/26/2024");
        pick(activity, R.id.edtbirthday, "08/15/1990");
        // Dates are typed as MM/dd/yyyy but shown as dd-MM-yyyy, and weekdays appear as three
        // upper-case letters.
        assertEquals("26-12-2024", text(activity, R.id.edttoday));
        assertEquals("15-08-1990", text(activity, R.id.edtbirthday));
        assertEquals("THU", text(activity, R.id.tvDayofweek1));
        assertEquals("WED", text(activity, R.id.tvDayofweek2));

        activity.findViewById(R.id.btnCalculate).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.outputRow).getVisibility());
        int[] ids = {R.id.age_year, R.id.age_month, R.id.age_days, R.id.tvYear, R.id.tvMonth, R.id.tvWeek,
                R.id.tvDay, R.id.tvHours, R.id.tvMinutes, R.id.tvSecond, R.id.age_monthnextbady, R.id.age_daysnextbday};
        // From 15-08-1990 to 26-12-2024 the age is 34 years, 4 months and 11 days. That is 412
        // months and 12552 days, which gives 1793 whole weeks, 12552 × 24 = 301248 hours, × 60 =
        // 18074880 minutes, and × 60 = 1084492800 seconds. The next birthday, 15-08-2025, is 7
        // months and 20 days away.
        String[] expected = {"34", "4", "11", "34", "412", "1793", "12552", "301248", "18074880", "1084492800", "7", "20"};
        for (int i = 0; i < ids.length; i++) {
            assertEquals(expected[i], text(activity, ids[i]));
        }
        // The next ten birthdays run from the first one after the picked today.
        String[] lines = text(activity, R.id.tvupcomingbday).trim().split("\\n\\n");
        assertEquals(10, lines.length);
        // 15-08-2024 has already passed by 26-12-2024, so the list starts at 2025. Each line holds
        // the date, one or more tabs, and the full upper-case weekday name as DayOfWeek.name()
        // gives it.
        int year = 2025;
        for (int i = 0; i < 10; i++) {
            String day = LocalDate.of(year + i, 8, 15).getDayOfWeek().name();
            assertTrue(lines[i], lines[i].matches("15-08-" + (year + i) + "\\t+" + day));
        }

        activity.findViewById(R.id.btnClear).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.outputRow).getVisibility());
        // Clear empties the birthday field, resets each result to "0" (the upcoming list too), and
        // hides the output row.
        assertEquals("", text(activity, R.id.edtbirthday));
        assertEquals("0", text(activity, R.id.age_year));
        assertEquals("0", text(activity, R.id.tvSecond));
        assertEquals("0", text(activity, R.id.tvupcomingbday));
    }
}
