/*
 * Drives the app's first-run flow under Robolectric and checks two things. Tearing the splash
 * screen down leaves nothing queued on the main looper. A first launch goes from the splash screen
 * to the theme picker, the decimal picker and then home, saving both choices, and a later launch
 * goes straight home. The next helper collects the intent each screen starts. Each started intent
 * is fed into the next screen, and tapRow picks a list row before the OK image is clicked. The
 * second splash launch depends on the preferences written earlier in the same test method.
 */
package com.example.devkrushna6.CitizenCalculator.splash;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.continuum.citizen.calculator.R;
import com.example.devkrushna6.CitizenCalculator.Activity.DecimalSelectActivity;
import com.example.devkrushna6.CitizenCalculator.Activity.HomeActivity;
import com.example.devkrushna6.CitizenCalculator.Activity.ThemeActivity;
import com.example.devkrushna6.CitizenCalculator.utils.Global;
import com.example.devkrushna6.CitizenCalculator.utils.Preference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    /**
     * Runs the main-looper tasks that are already due, so a start the activity posted to the
     * looper has happened before the shadow is asked. getNextStartedActivity removes the intent it
     * returns, so successive calls walk through the starts in order and give null once none are
     * left.
     */
    private static Intent next(Activity activity) {
        ShadowLooper.idleMainLooper();
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * A RecyclerView only creates view holders during layout, so the list is measured and laid out
     * in a 1000 by 3000 pixel box before the holder is looked up. A position that gets no laid-out
     * row gives a null holder, and the click then throws NullPointerException.
     */
    private static void tapRow(Activity activity, int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void theLoadingDotsStopWhenTheSplashIsClosed() {
        Robolectric.buildActivity(SplashScreen.class).setup().pause().stop().destroy();
        // After the destroyed splash screen, one second of looper time is run. A next scheduled
        // task time of Duration.ZERO means the queue is empty, so the test expects any repeating
        // dots work the splash screen posted to be removed on teardown.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(java.time.Duration.ZERO, ShadowLooper.shadowMainLooper().getNextScheduledTaskTime());
    }

    @Test
    public void firstLaunchOnboardsThenLaterLaunchesGoStraightToTheCalculator() {
        Activity splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        Intent toTheme = next(splash);
        assertEquals(ThemeActivity.class.getName(), toTheme.getComponent().getClassName());

        // The intent started by the splash screen is passed on, so the theme screen is created
        // with the same extras it would get in the app.
        ThemeActivity theme = Robolectric.buildActivity(ThemeActivity.class, toTheme).setup().get();
        // THEME_WOOD is used as the adapter position, so this step relies on that constant
        // equalling the index of its row in the theme list.
        tapRow(theme, R.id.recycle_theme, Global.THEME_WOOD);
        theme.findViewById(R.id.img_ok).performClick();
        Intent toDecimal = next(theme);
        assertEquals(DecimalSelectActivity.class.getName(), toDecimal.getComponent().getClassName());

        DecimalSelectActivity decimal = Robolectric.buildActivity(DecimalSelectActivity.class, toDecimal).setup().get();
        // Row 2 of the decimal list is tapped, and the assertion further down expects 2 to be
        // stored under "pref_round_off", so the row position itself is the saved rounding value.
        tapRow(decimal, R.id.recycle_decimal, 2);
        decimal.findViewById(R.id.img_ok).performClick();
        Intent toHome = next(decimal);
        assertEquals(HomeActivity.class.getName(), toHome.getComponent().getClassName());
        // Home is only set up, not inspected; an exception during its creation fails the test.
        Robolectric.buildActivity(HomeActivity.class, toHome).setup();

        Preference preference = new Preference(decimal);
        assertEquals(Global.THEME_WOOD, (int) preference.getInteger(Global.THEME_PREF_KEY));
        assertEquals(2, (int) preference.getInteger("pref_round_off"));

        // Robolectric resets application state between test methods, so this launch sees only the
        // theme and decimal choices saved above. The test expects it to skip onboarding and start
        // HomeActivity.
        Activity again = Robolectric.buildActivity(SplashScreen.class).setup().get();
        assertEquals(HomeActivity.class.getName(), next(again).getComponent().getClassName());
    }
}
