/*
 * Drives the settings screen through its views and checks each choice twice: in the Preference
 * store right after the tap, and again on a fresh SettingsActivity that must read it back. One
 * test covers the switches, the round-off radio button and the GST slab dialog. The other sends
 * Settings to ThemeActivity and DecimalSelectActivity through pick, which replays the picker's own
 * result into Settings. Stored values carry from one open to the next within a test because both
 * instances use the same application.
 */
package com.example.devkrushna6.CitizenCalculator.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.continuum.citizen.calculator.R;
import com.example.devkrushna6.CitizenCalculator.utils.Preference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    /**
     * The test reads preferences through the same application that the activity writes through, so
     * the activity's writes show up here.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final Preference preference = new Preference(app);

    /**
     * Robolectric's setup runs the create, start and resume steps; idling the main looper
     * afterwards runs work posted during them before any assertion.
     */
    private static SettingsActivity open() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return settings;
    }

    /**
     * FLAG_KEEP_SCREEN_ON is one bit of the window's flags, so it is masked out; a nonzero result
     * means the flag is set.
     */
    private static boolean keepsScreenOn(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0;
    }

    /** Picks a row of the picker that Settings started, presses OK and hands the result back to Settings. */
    private static void pick(SettingsActivity settings, Class<? extends Activity> picker, int list, int row) {
        // The picker must be the next start Settings made; an earlier start left unread in the
        // queue would be returned instead and fail this check.
        Intent started = shadowOf(settings).getNextStartedActivity();
        assertEquals(picker.getName(), started.getComponent().getClassName());
        assertTrue(started.getBooleanExtra("fromSetting", false));
        // Building the picker from the very intent Settings sent gives it the fromSetting extra
        // checked just above.
        Activity screen = Robolectric.buildActivity(picker, started).setup().get();
        RecyclerView rows = screen.findViewById(list);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so row
        // must be among the rows shown after setup.
        rows.findViewHolderForAdapterPosition(row).itemView.performClick();
        screen.findViewById(R.id.img_ok).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(screen.isFinishing());
        // The picker's result code and data are copied into Settings by hand; nothing in this test
        // hands one activity's result to the other.
        shadowOf(settings).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void eachToggleIsKeptAndTakesEffect() {
        SettingsActivity settings = open();
        // A first open is expected to show keep-screen on, with its window flag already set.
        assertTrue(((SwitchCompat) settings.findViewById(R.id.switchKeepScreen)).isChecked());
        assertTrue(keepsScreenOn(settings));

        // Each of these taps is expected to turn one stored boolean from its default of true to
        // false, as the getBoolean calls with a default of true below confirm.
        settings.findViewById(R.id.loutKeepScreenCheck).performClick();
        settings.findViewById(R.id.switchGSTCheck).performClick();
        settings.findViewById(R.id.lout_Volume).performClick();
        settings.findViewById(R.id.switchVibration).performClick();
        ((RadioButton) settings.findViewById(R.id.rbtnRoundOffTwoLevel)).setChecked(true);
        // The keep-screen flag must also be cleared on the live window, not only in storage.
        assertFalse(keepsScreenOn(settings));
        assertFalse(preference.getBoolean("KeepScreenOption", true));
        assertFalse(preference.getBoolean("GstOption", true));
        assertFalse(preference.getBoolean("sound", true));
        assertFalse(preference.getBoolean("vibration", true));
        // Checking rbtnRoundOffTwoLevel is expected to store 2 under pref_round_off.
        assertEquals(2, (int) preference.getInteger("pref_round_off"));

        // A tap on a slab asks for its rate; the new rate is kept for the calculator's GST keys.
        settings.findViewById(R.id.loutTaxSlab).performClick();
        // The slab list is the latest dialog shown. Tapping btn_tax3 opens an AlertDialog whose
        // view is an EditText preset to that slab's rate, 18.
        Dialog slabs = ShadowDialog.getLatestDialog();
        slabs.findViewById(R.id.btn_tax3).performClick();
        AlertDialog ask = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        EditText rate = (EditText) shadowOf(ask).getView();
        assertEquals("18", rate.getText().toString());
        rate.setText("20");
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // After OK the slab button shows the new rate with a plus sign, "+20", and the bare "20"
        // is kept in the mypref SharedPreferences under the key btn_tax3.
        assertEquals("+20", ((Button) slabs.findViewById(R.id.btn_tax3)).getText().toString());
        assertEquals("20", app.getSharedPreferences("mypref", Context.MODE_PRIVATE).getString("btn_tax3", null));

        SettingsActivity again = open();
        // The vibration choice is also expected to reach the static getter in the unit converter's
        // Constant class.
        assertFalse(com.app.unitconverter.files.Constant.getVibration());
        assertFalse(((SwitchCompat) again.findViewById(R.id.switchKeepScreen)).isChecked());
        assertFalse(((SwitchCompat) again.findViewById(R.id.switchGSTCheck)).isChecked());
        assertFalse(keepsScreenOn(again));
        assertTrue(((RadioButton) again.findViewById(R.id.rbtnRoundOffTwoLevel)).isChecked());
        again.findViewById(R.id.loutTaxSlab).performClick();
        assertEquals("+20", ((Button) ShadowDialog.getLatestDialog().findViewById(R.id.btn_tax3)).getText().toString());
    }

    @Test
    public void thePickedThemeAndDecimalPlacesComeBackToSettings() {
        SettingsActivity settings = open();
        // Light is the expected theme label when no theme has been picked.
        assertEquals("Light", ((TextView) settings.findViewById(R.id.txtTheme)).getText().toString());
        settings.findViewById(R.id.loutTheme).performClick();
        // Row 2 of the theme list is expected to be Gold, stored as theme 2.
        pick(settings, ThemeActivity.class, R.id.recycle_theme, 2);

        assertEquals(2, (int) preference.getInteger("theme"));
        assertEquals("Gold", ((TextView) settings.findViewById(R.id.txtTheme)).getText().toString());
        // After a theme pick, Settings is expected to end with result code 111 and finish itself.
        assertEquals(111, shadowOf(settings).getResultCode());
        assertTrue(settings.isFinishing());

        settings = open();
        assertEquals("Gold", ((TextView) settings.findViewById(R.id.txtTheme)).getText().toString());
        settings.findViewById(R.id.rLoutRoundResult).performClick();
        // Row 4 of the decimal list stores 4 places; Settings finishes after this pick as well.
        pick(settings, DecimalSelectActivity.class, R.id.recycle_decimal, 4);

        assertEquals(4, (int) preference.getInteger("pref_round_off"));
        assertEquals("4", ((TextView) settings.findViewById(R.id.txtRoundRes)).getText().toString());
        assertTrue(settings.isFinishing());
    }
}
