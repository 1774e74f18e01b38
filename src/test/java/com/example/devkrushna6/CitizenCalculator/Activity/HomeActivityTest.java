/*
 * Opens the home screen with the new-user flag off, then taps drawer rows and checks which intent
 * or dialog each one produces. Other tests cover the notes password route, a settings result that
 * restyles the calculator, the premium-button shake stopping after destroy, and the back-press
 * sequence. tapRow consumes each started intent, so calls do not see earlier ones.
 */
package com.example.devkrushna6.CitizenCalculator.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.continuum.citizen.calculator.R;
import com.example.cashnotecounter.AmountToWordActivity;
import com.example.cashnotecounter.CashCountMainActivity;
import com.example.currencyconverter.CurrencyMainActivity;
import com.example.devkrushna6.CitizenCalculator.utils.Global;
import com.example.devkrushna6.CitizenCalculator.utils.Preference;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private org.robolectric.android.controller.ActivityController<HomeActivity> controller;
    private HomeActivity home;

    @Before
    public void openHome() {
        // The flag is written before the activity is built so that create already reads it.
        new Preference(RuntimeEnvironment.getApplication()).setBoolean("isNewUser", false);
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        ShadowLooper.idleMainLooper();
    }

    private Intent tapRow(int rowId) {
        home.findViewById(rowId).performClick();
        // Idling runs the work the click posted. getNextStartedActivity removes the intent it
        // returns, so each tap sees only its own intent.
        ShadowLooper.idleMainLooper();
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void everyDrawerRowOpensItsScreen() {
        // Each pair holds a drawer row id and the activity class it should start. The class's
        // simple name labels a null failure.
        Object[][] rows = {
                {R.id.loutSetting, SettingsActivity.class}, {R.id.loutUnitConvert, com.app.unitconverter.MainActivity.class},
                {R.id.loutCurrencyCon, CurrencyMainActivity.class}, {R.id.loutCashNoteCounter, CashCountMainActivity.class},
                {R.id.loutAmountWord, AmountToWordActivity.class}, {R.id.lout_notes, ActNotepadList.class},
                {R.id.loutHistory, CurrentHistoryActivity.class}, {R.id.lout_AgeCalculator, AgeCalculator.class},
                {R.id.lout_QrCode, ScannerActivity.class}, {R.id.lout_WorldClock, WorldClockActivity.class},
                {R.id.lout_Compass, CompassActivity.class}, {R.id.RemoveAds, SubscriptionActivity.class}};
        for (Object[] row : rows) {
            Intent started = tapRow((Integer) row[0]);
            assertNotNull(((Class<?>) row[1]).getSimpleName(), started);
            assertEquals(((Class<?>) row[1]).getName(), started.getComponent().getClassName());
        }

        // Rows that leave the app are checked by intent action or data instead of class.
        assertEquals(Intent.ACTION_VIEW, tapRow(R.id.lout_Privacy_Policy).getAction());
        Intent share = tapRow(R.id.lout_Share);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser wraps a send intent whose text ends with the app's package id.
        assertTrue(share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("com.continuum.citizen.calculator"));
        assertTrue(tapRow(R.id.lout_MoreApp).getData().toString().startsWith("market://search?q=pub:"));
        // Rate Us starts nothing that is checked; it opens a dialog holding the rating bar.
        tapRow(R.id.lout_RateUs);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.ratingBar));
    }

    @Test
    public void notesAskForThePasswordWhenOneIsSet() {
        Preference preference = new Preference(home);
        preference.setNotepadPassword("1234");
        preference.setPasswordOnNotepad(true);
        // With a password stored and enabled, the notes row starts the password screen with flag
        // PASSWORD instead of the notes list.
        Intent started = tapRow(R.id.lout_notes);
        assertEquals(ActPassword.class.getName(), started.getComponent().getClassName());
        assertEquals(ActPassword.PASSWORD, started.getIntExtra("flag", -1));
    }

    @Test
    public void settingsResultRebuildsTheCalculatorAndAppliesTheGstRow() {
        Preference preference = new Preference(home);
        preference.setInteger(Global.THEME_PREF_KEY, Global.THEME_BLACK);
        preference.setBoolean("GstOption", false);
        // The Settings intent is returned with result code 111 and no data, and the screen then
        // rebuilds from the stored black theme and GST flag.
        shadowOf(home).receiveResult(tapRow(R.id.loutSetting), 111, null);
        ShadowLooper.idleMainLooper();

        Drawable black = ContextCompat.getDrawable(home, R.drawable.seven_selector_black);
        // Backgrounds are compared by the resource id they were created from, since the drawable
        // instances differ.
        assertEquals(shadowOf(black).getCreatedFromResId(),
                shadowOf(home.findViewById(R.id.button7).getBackground()).getCreatedFromResId());
        assertEquals(View.INVISIBLE, home.findViewById(R.id.setting_gst).getVisibility());
    }

    @Test
    public void thePremiumButtonsShakeEndsWhenHomeCloses() {
        home.finish();
        controller.pause().stop().destroy();
        // Idling five seconds runs anything still pending. A ZERO next task time means nothing
        // remains scheduled, so the shake no longer reposts itself.
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(java.time.Duration.ZERO, ShadowLooper.shadowMainLooper().getNextScheduledTaskTime());
    }

    @Test
    public void backGivesTheRatingDialogThenTheExitSheet() {
        // The first back press shows the rating dialog. After it is closed, the second press shows
        // the exit sheet, whose confirm finishes the activity.
        home.onBackPressed();
        Dialog rating = ShadowDialog.getLatestDialog();
        assertNotNull(rating.findViewById(R.id.ratingBar));
        rating.findViewById(R.id.loutClose).performClick();

        home.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit instanceof BottomSheetDialog);
        exit.findViewById(R.id.rlConfirmExit).performClick();
        assertTrue(home.isFinishing());
    }
}
