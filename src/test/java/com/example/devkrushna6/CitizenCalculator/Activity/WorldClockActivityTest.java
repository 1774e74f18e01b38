/*
 * Exercises the world clock screen. The add-clock panel's search runs over all time zone IDs, and
 * each row shows a zone's name, offset and time. A tap on a row adds a favourite, a restarted
 * screen reads it back, and a long press with a confirming dialog removes it. Two more tests empty
 * the static lastMinute and advance the looper one second. While the screen is alive, the search
 * filter must survive that refresh. After destroy, the field must stay empty, showing the
 * one-second refresh no longer runs.
 */
package com.example.devkrushna6.CitizenCalculator.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.continuum.citizen.calculator.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class WorldClockActivityTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Opens the add-clock panel and sets the query without submitting it; idling lets the filter
     * apply before the list is returned.
     */
    private static RecyclerView searchZones(WorldClockActivity activity, String query) {
        activity.findViewById(R.id.AddNewClock).performClick();
        ((SearchView) activity.findViewById(R.id.searchBar)).setQuery(query, false);
        ShadowLooper.idleMainLooper();
        return activity.findViewById(R.id.clocksListView);
    }

    @Test
    public void zonesShowTheirTimeSearchFiltersAndAFavouriteStaysUntilALongPressDeletesIt() {
        WorldClockActivity activity = Robolectric.buildActivity(WorldClockActivity.class).setup().get();
        RecyclerView zones = searchZones(activity, "");
        // An empty query is expected to list every ID that TimeZone.getAvailableIDs returns.
        assertEquals(TimeZone.getAvailableIDs().length, zones.getAdapter().getItemCount());

        zones = searchZones(activity, "kolkata");
        // The lower-case query is expected to match Asia/Kolkata and nothing else.
        assertEquals(1, zones.getAdapter().getItemCount());
        View row = zones.getChildAt(0);
        assertEquals("Asia/Kolkata", text(row, R.id.clockNameView));
        // Asia/Kolkata is five and a half hours ahead of UTC with no daylight saving, so this
        // offset holds on any test date.
        assertEquals("+05:30", text(row, R.id.offsetView));
        // The time is checked only for its shape, two-digit hours and minutes with a separate AM
        // or PM, since its value depends on when the test runs.
        assertTrue(text(row, R.id.timeView).matches("\\d\\d:\\d\\d"));
        assertTrue(text(row, R.id.amPmView).matches("AM|PM"));
        row.performClick();
        // Tapping a zone is expected to close the add panel.
        assertEquals(View.GONE, activity.findViewById(R.id.view_addclock).getVisibility());

        // A new instance, after one second of looper time, must list the favourite, so the choice
        // outlasts the activity that made it.
        WorldClockActivity restarted = Robolectric.buildActivity(WorldClockActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RecyclerView favourites = restarted.findViewById(R.id.rvfavclocks);
        assertEquals(1, favourites.getAdapter().getItemCount());
        assertEquals("Asia/Kolkata", text(favourites.getChildAt(0), R.id.clockNameView));

        // The long press is expected to ask for confirmation; the positive button removes the
        // favourite from the live adapter.
        favourites.getChildAt(0).performLongClick();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0, favourites.getAdapter().getItemCount());
    }

    @Test
    public void theSearchStaysAppliedWhenTheMinuteChanges() {
        WorldClockActivity activity = Robolectric.buildActivity(WorldClockActivity.class).setup().get();
        RecyclerView zones = searchZones(activity, "kolkata");
        // Emptying lastMinute makes the next tick see a changed minute and redraw, which must not
        // drop the "kolkata" filter.
        WorldClockActivity.lastMinute = "";
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(1, zones.getAdapter().getItemCount());
    }

    @Test
    public void leavingTheScreenStopsItsOneSecondRefresh() {
        Robolectric.buildActivity(WorldClockActivity.class).setup().pause().stop().destroy();
        // This is set after destroy; if the refresh still ran, it would write the current minute
        // back into the field.
        WorldClockActivity.lastMinute = "";
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("", WorldClockActivity.lastMinute);
    }
}
