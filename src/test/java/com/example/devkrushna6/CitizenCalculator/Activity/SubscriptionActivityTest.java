/*
 * Opens the subscription screen and checks the three plans' names and prices. Choosing the yearly
 * plan and pressing continue must leave PremiumPref unset, with no OK result and the screen still
 * open. The close button is tapped after two seconds of looper time. The back key is tested on a
 * fresh instance, and both ways of leaving are expected to finish the activity.
 */
package com.example.devkrushna6.CitizenCalculator.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.continuum.citizen.calculator.R;
import com.ralrirex.googlead.PremiumPref;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionActivityTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void thePlansShowBuyingLeavesTheAppUnpaidAndBackClosesIt() {
        ActivityController<SubscriptionActivity> controller = Robolectric.buildActivity(SubscriptionActivity.class).setup();
        SubscriptionActivity subscription = controller.get();
        // Idling after setup runs work posted during creation, so the plan texts are filled before
        // they are read.
        ShadowLooper.idleMainLooper();

        assertEquals("Calculator Weekly Sub", text(subscription, R.id.plan1Text));
        assertEquals("Calculator Monthly Sub", text(subscription, R.id.plan2Text));
        assertEquals("Calculator Yearly Sub", text(subscription, R.id.plan3Text));
        assertEquals("$0.99", text(subscription, R.id.weeklyPrice));
        assertEquals("$2.99", text(subscription, R.id.monthlyPrice));
        assertEquals("$19.99", text(subscription, R.id.yearlyPrice));

        // yearGradient selects the yearly plan before subContinue is pressed.
        subscription.findViewById(R.id.yearGradient).performClick();
        subscription.findViewById(R.id.subContinue).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(new PremiumPref(RuntimeEnvironment.getApplication()).isPremiumUser());
        // assertNotEquals allows any result code except OK, so a canceled or unset result both
        // pass.
        assertNotEquals(Activity.RESULT_OK, shadowOf(subscription).getResultCode());
        assertFalse(subscription.isFinishing());

        // Advances the main looper's clock by two seconds and runs whatever becomes due, before
        // the close button is tapped.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        subscription.findViewById(R.id.closeActivity).performClick();
        assertTrue(subscription.isFinishing());

        // Back is tried on a new instance so the finish already caused by the close button cannot
        // hide it.
        SubscriptionActivity again = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }
}
