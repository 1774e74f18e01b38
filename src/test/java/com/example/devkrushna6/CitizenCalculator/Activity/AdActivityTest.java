/*
 * Opens the ad list screen against a local feed stub, with AsyncTask work run inline so the fetch
 * completes before the main looper is idled. The feed's three apps must show in order, and the raw
 * feed and a next-fetch time must be stored in Preference. A second screen, opened with the stub
 * stopped, must fill its list from that cache. The start button must open the home screen.
 */
package com.example.devkrushna6.CitizenCalculator.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.continuum.citizen.calculator.R;
import com.example.devkrushna6.CitizenCalculator.utils.Preference;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
import java.nio.file.Paths;
import java.text.ParseException;
import java.util.concurrent.TimeUnit;

import adfeed.AdFeedServer;

@RunWith(RobolectricTestRunner.class)
public class AdActivityTest {
    private AdFeedServer server;

    @Before
    public void setUp() throws IOException {
        server = new AdFeedServer(Paths.get("stubs/adfeed"));
        // The fetch runs on the test thread; its result still reaches the list through the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void theFeedsAppsShowAndStayCachedAndStartOpensTheCalculator() throws ParseException {
        AdActivity ads = Robolectric.buildActivity(AdActivity.class).setup().get();
        ShadowLooper.idleMainLooper();

        RecyclerView list = ads.findViewById(R.id.recycler_view);
        assertEquals(3, list.getAdapter().getItemCount());
        String[] names = {"Unit Converter", "Quick Notes", "World Clock"};
        for (int i = 0; i < names.length; i++) {
            TextView name = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.appName);
            assertEquals(names[i], name.getText().toString());
        }
        Preference preference = new Preference(RuntimeEnvironment.getApplication());
        // Splitting on the quoted "nm" key yields one more piece than there are matches, hence the
        // -1. Three apps give four pieces.
        assertEquals(3, preference.getString("AdJson").split("\"nm\"").length - 1);
        long due = ads.dateFormat.parse(preference.getString("nextCallDate")).getTime();
        // The stored due time should be three days ahead, with a one-minute delta to absorb the
        // time between saving and this check.
        assertEquals(TimeUnit.DAYS.toMillis(3), due - System.currentTimeMillis(), TimeUnit.MINUTES.toMillis(1));

        // Within the next three days the list comes from the cache, with the feed gone.
        server.stop();
        // With the feed stopped, three rows show that the list was read from the cached AdJson.
        AdActivity cached = Robolectric.buildActivity(AdActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertEquals(3, ((RecyclerView) cached.findViewById(R.id.recycler_view)).getAdapter().getItemCount());

        ads.findViewById(R.id.btn_start_New).performClick();
        assertEquals(HomeActivity.class.getName(), shadowOf(ads).getNextStartedActivity().getComponent().getClassName());
    }
}
