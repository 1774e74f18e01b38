/*
 * Drives the currency conversion screen against a local stub rate server, whose base URL is stored
 * under the "rate_base" preference before each screen opens. The IO scheduler is swapped for a
 * trampoline so fetches finish within a click and the looper idle after it. Connectivity is
 * toggled through the shadow ConnectivityManager to choose between the stored rate and a fetch.
 * The tests cover the seeded USD to INR pair, updating the rate, failed fetches, typing amounts,
 * picking a currency, keeping the amount across reopening, and a comma locale.
 */
package com.example.currencyconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.file.Paths;
import java.util.Locale;

import currencyapi.RateServer;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;
import io.reactivex.rxjava3.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class CurrencyMainActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private final ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
    /**
     * The emulator's default active network is captured here so that setOnline(true) can put it
     * back after it has been cleared.
     */
    private final NetworkInfo network = cm.getActiveNetworkInfo();
    private RateServer server;

    @Before
    public void setUp() throws IOException {
        // The stub's base is written before any screen opens, so every fetch the activity makes
        // goes to it. The failure test later overwrites the same key.
        server = new RateServer(Paths.get("stubs/currencyapi/rates.properties"), 0);
        new Preference(app).setString("rate_base", server.base());
        // The fetch runs on the test thread; its result still reaches the views through the main looper.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // The scheduler hook is reset so the trampoline does not leak into other tests, and the
        // stub is stopped after each test.
        RxJavaPlugins.reset();
        server.stop();
    }

    private ActivityController<CurrencyMainActivity> open() {
        Intent intent = new Intent(app, CurrencyMainActivity.class).putExtra("bannerId", "banner");
        // setup() runs the activity through create, start and resume. Idling afterwards lets
        // posted UI work finish before the caller asserts.
        ActivityController<CurrencyMainActivity> controller = Robolectric.buildActivity(CurrencyMainActivity.class, intent).setup();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    private void setOnline(boolean online) {
        // A null active network is how the screen is made to see the device as offline.
        shadowOf(cm).setActiveNetworkInfo(online ? network : null);
    }

    private void type(CurrencyMainActivity activity, String text) {
        activity.binding.amount.setText(text);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void opensOnTheSeededUsDollarToIndianRupeePair() {
        // Offline at open, so the screen shows the stored pair, rate and time without fetching.
        setOnline(false);
        CurrencyMainActivity activity = open().get();

        assertEquals("United States", activity.binding.countryFrom.getText().toString());
        assertEquals("USD", activity.binding.fromCurrancyLabel.getText().toString());
        assertEquals("India", activity.binding.countryTo.getText().toString());
        assertEquals("INR", activity.binding.toCurrancyLabel.getText().toString());
        assertNotNull(activity.binding.fromImage.getDrawable());
        assertNotNull(activity.binding.toImage.getDrawable());
        assertEquals("1.00", activity.binding.amount.getText().toString());
        // With an amount of 1.00, the answer and the total both equal the rate itself.
        assertEquals("74.28", activity.binding.answer.getText().toString());
        assertEquals("74.28", activity.binding.txtAnsTotal.getText().toString());
        assertEquals("Fri, 31 Dec 2021 12:15:57", activity.binding.time.getText().toString());
    }

    @Test
    public void updateFetchesTheRateOnlineAndSaysSoOffline() {
        setOnline(false);
        CurrencyMainActivity activity = open().get();
        setOnline(true);

        activity.binding.imgUpdate.performClick();
        ShadowLooper.idleMainLooper();
        // 83.40 is the stub's rate for the pair, and the time no longer shows the seeded one.
        assertEquals("83.40", activity.binding.answer.getText().toString());
        assertEquals("83.40", activity.binding.txtAnsTotal.getText().toString());
        assertNotEquals("Fri, 31 Dec 2021 12:15:57", activity.binding.time.getText().toString());

        setOnline(false);
        activity.binding.imgUpdate.performClick();
        // Offline, the click only raises the toast, and the assertion runs without idling.
        assertEquals(app.getString(R.string.internet_validation), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedOrRatelessAnswerClosesTheWaitAndKeepsTheShownPair() {
        setOnline(false);
        CurrencyMainActivity activity = open().get();
        setOnline(true);
        // Two kinds of failure: a path under the stub that serves no rates, and a port that
        // nothing listens on.
        for (String base : new String[]{server.base() + "nowhere/", "http://127.0.0.1:1/"}) {
            new Preference(app).setString("rate_base", base);
            activity.binding.imgUpdate.performClick();
            ShadowLooper.idleMainLooper();

            // The progress dialog must be dismissed on failure, while the rate and time stay as
            // they were before the click.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals(app.getString(R.string.rate_error), ShadowToast.getTextOfLatestToast());
            assertEquals("74.28", activity.binding.answer.getText().toString());
            assertEquals("Fri, 31 Dec 2021 12:15:57", activity.binding.time.getText().toString());
        }
    }

    @Test
    public void typingAnAmountConvertsAtTheLastKnownRate() {
        setOnline(false);
        CurrencyMainActivity activity = open().get();

        type(activity, "2");
        // 2 × 74.28 = 148.56.
        assertEquals("148.56", activity.binding.answer.getText().toString());
    }

    @Test
    public void pickingACurrencyFromTheSearchedListFetchesTheNewPair() {
        // setOnline is not called here, so the default network stays active and the pick triggers
        // a fetch.
        CurrencyMainActivity activity = open().get();

        activity.binding.lToCurrency.performClick();
        RecyclerView list = activity.dialog.findViewById(R.id.country_list);
        // The full country list has 250 entries. Searching for upper-case "JAPAN" leaves one, so
        // the filter ignores case.
        assertEquals(250, list.getAdapter().getItemCount());
        ((EditText) activity.dialog.findViewById(R.id.search)).setText("JAPAN");
        ShadowLooper.idleMainLooper();
        assertEquals(1, list.getAdapter().getItemCount());
        list.getChildAt(0).findViewById(R.id.country_item).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("Japan", activity.binding.countryTo.getText().toString());
        assertEquals("JPY", activity.binding.toCurrancyLabel.getText().toString());
        // The stub's JPY rate for an amount of 1.
        assertEquals("160.90", activity.binding.answer.getText().toString());
    }

    @Test
    public void theTypedAmountIsKeptWhenTheScreenIsOpenedAgainAndUpdated() {
        setOnline(false);
        ActivityController<CurrencyMainActivity> first = open();
        type(first.get(), "2");
        // Destroying the first screen must leave the typed 2 stored. The reopened screen shows it
        // as "2.00", and the update gives 2 × 83.40 = 166.80.
        first.pause().stop().destroy();
        setOnline(true);

        CurrencyMainActivity activity = open().get();
        activity.binding.imgUpdate.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("2.00", activity.binding.amount.getText().toString());
        assertEquals("166.80", activity.binding.answer.getText().toString());
    }

    @Test
    public void amountsKeepTwoDecimalsAndReadBackInACommaLocale() {
        Locale locale = Locale.getDefault();
        // Germany uses a comma as its decimal separator, yet the amount is still typed and shown
        // with a dot. The finally block restores the original locale for later tests.
        Locale.setDefault(Locale.GERMANY);
        try {
            setOnline(false);
            CurrencyMainActivity activity = open().get();

            type(activity, "2.345");
            // The third decimal is cut, not rounded: 2.345 becomes 2.34, not 2.35. The answer 2.34
            // × 74.28 = 173.8152 is left unrounded.
            assertEquals("2.34", activity.binding.amount.getText().toString());
            assertEquals("173.8152", activity.binding.answer.getText().toString());
            type(activity, ".");
            // A lone "." becomes "0." and converts to 0.00.
            assertEquals("0.", activity.binding.amount.getText().toString());
            assertEquals("0.00", activity.binding.answer.getText().toString());
        } finally {
            Locale.setDefault(locale);
        }
    }
}
