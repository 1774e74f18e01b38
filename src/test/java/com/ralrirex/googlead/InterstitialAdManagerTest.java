/*
 * Checks the counting in InterstitialAdManager.showAdIfAvailable under Robolectric. Every call
 * must reach the close listener. The per-key counter kept in PremiumPref must rise and then
 * restart, and a premium user must neither be counted nor kept from continuing. Counters are read
 * back through a separate PremiumPref on the same activity, so the manager is expected to store
 * them where PremiumPref reads.
 */
package com.ralrirex.googlead;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdManagerTest {

    @Test
    public void everyCallReachesTheListenerAndTheCountStartsAgainAtTheThreshold() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InterstitialAdManager manager = new InterstitialAdManager(activity.getApplicationContext());
        // Runs whatever the constructor posted to the main looper before the first call.
        ShadowLooper.idleMainLooper();
        PremiumPref pref = new PremiumPref(activity);
        AtomicInteger closed = new AtomicInteger();

        // The counter is expected to read 1, 2, then 0 and 1 again, so the call that reaches
        // AdUtil.AdClickCntForMENU resets it to zero and counting starts over.
        int[] expectedCounts = {1, 2, 0, 1};
        for (int expected : expectedCounts) {
            manager.showAdIfAvailable(activity, true, AdUtil.MENU_ADSCNT_PREF, AdUtil.AdClickCntForMENU, closed::incrementAndGet);
            assertEquals(expected, (int) pref.getInteger(AdUtil.MENU_ADSCNT_PREF));
        }
        // The listener ran on all four calls, whether or not the counter was reset.
        assertEquals(4, closed.get());

        // The overload without a counter key must also call the listener, bringing the total to 5.
        manager.showAdIfAvailable(activity, closed::incrementAndGet);
        assertEquals(5, closed.get());
    }

    @Test
    public void premiumUsersGoStraightOnWithoutCounting() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PremiumPref pref = new PremiumPref(activity);
        pref.setPremiumUser(true);
        AtomicInteger closed = new AtomicInteger();
        // The premium flag is set first; the listener must still run once, and "adCount" must stay
        // unread and unwritten, which reads back as 0.
        new InterstitialAdManager(activity).showAdIfAvailable(activity, true, "adCount", AdUtil.AdClickCnt, closed::incrementAndGet);
        assertEquals(1, closed.get());
        assertEquals(0, (int) pref.getInteger("adCount"));
    }
}
