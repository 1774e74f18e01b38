/*
 * Checks that ticking sub-tabs in the Living, Science and Misc favorites screens decides which
 * sub-tabs MainActivity's pages show. Each favorites activity is opened and its rows clicked. A
 * later UnitConverterTest.open() must then show the choice, read back with tabs() in order. The
 * action bar title counts the chosen sub-tabs out of four.
 */
package com.app.unitconverter.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;

import com.app.unitconverter.MainActivity;
import com.app.unitconverter.R;
import com.app.unitconverter.Tab2;
import com.app.unitconverter.Tab3;
import com.app.unitconverter.Tab4;
import com.app.unitconverter.UnitConverterTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {

    /**
     * Builds and resumes the favorites activity with no intent extras, then drains the main looper
     * before any clicks.
     */
    private static AppCompatActivity openFavorites(Class<? extends AppCompatActivity> type) {
        AppCompatActivity favorites = Robolectric.buildActivity(type).setup().get();
        ShadowLooper.idleMainLooper();
        return favorites;
    }

    /**
     * On Living, two clicks bring the title to "(4/4)". A further click on relative5 must leave
     * its checkbox unchecked and disabled, so a fifth choice is refused. The three converter pages
     * are then expected to list exactly four sub-tabs each.
     */
    @Test
    public void theChosenFourSubTabsAreThePagesSubTabs() {
        AppCompatActivity living = openFavorites(Living_favorite.class);
        living.findViewById(R.id.relative1).performClick();
        living.findViewById(R.id.relative10).performClick();
        assertEquals("Living Favorites (4/4)", living.getSupportActionBar().getTitle());
        living.findViewById(R.id.relative5).performClick();
        assertFalse(((CheckBox) living.findViewById(R.id.check_shoeswomen)).isChecked());
        assertFalse(living.findViewById(R.id.check_shoeswomen).isEnabled());

        AppCompatActivity science = openFavorites(Science_favorite.class);
        science.findViewById(R.id.relative2).performClick();
        science.findViewById(R.id.relative12).performClick();

        AppCompatActivity misc = openFavorites(Misc_favorite.class);
        misc.findViewById(R.id.relative1).performClick();
        misc.findViewById(R.id.relative8).performClick();

        MainActivity converter = UnitConverterTest.open();
        assertEquals("Time,Speed,Shoes-men,Ring", UnitConverterTest.tabs(UnitConverterTest.page(converter, 1, Tab2.class), R.id.tab2layout));
        assertEquals("Pressure,Work,Power,Astronomy", UnitConverterTest.tabs(UnitConverterTest.page(converter, 2, Tab3.class), R.id.tab3layout));
        assertEquals("Data,Fuel,Cooking,Binary", UnitConverterTest.tabs(UnitConverterTest.page(converter, 3, Tab4.class), R.id.tab4layout));
    }

    /**
     * The reset menu item leaves a single chosen sub-tab, "(1/4)" in the title, and the Science
     * page then shows only Power.
     */
    @Test
    public void resetKeepsOneSubTab() {
        AppCompatActivity science = openFavorites(Science_favorite.class);
        Shadows.shadowOf(science).clickMenuItem(R.id.action_reset);
        assertEquals("Science Favorites (1/4)", science.getSupportActionBar().getTitle());

        MainActivity converter = UnitConverterTest.open();
        assertEquals("Power", UnitConverterTest.tabs(UnitConverterTest.page(converter, 2, Tab3.class), R.id.tab3layout));
    }
}
