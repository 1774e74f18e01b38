/*
 * Drives MainActivity under Robolectric the way a user would. open() starts it, page() switches
 * the top tab and returns the matching fragment's view, and subTab, pick and type choose a
 * sub-tab, an input unit and a number. Each of those helpers then drains the main looper so the UI
 * settles before the next step. rows and tableRow build row views through the list's adapter and
 * read their text. Some tests depend on state that outlives one activity: showAll writes
 * Preference flags before open, and a picked unit must still be selected after a second open.
 */
package com.app.unitconverter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.unitconverter.files.Constant;
import com.app.unitconverter.files.Preference;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;

/** Runs the converter as HomeActivity starts it: pick a page, a sub-tab and a unit, type, read the rows. */
@RunWith(RobolectricTestRunner.class)
public class UnitConverterTest {
    /**
     * The Robolectric application, used to reach Preference and the telephony service before any
     * activity exists.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity activity;
    /**
     * Root view of the current page; subTab, pick, type and value look up their views here, so it
     * must be reassigned after every open or page switch.
     */
    private View page;

    /**
     * The decimal format is static in Constant and can carry over from an earlier test in the same
     * JVM. Resetting it to 0 gives the format these tests expect, where commas group thousands and
     * value can strip them.
     */
    @Before
    public void freshProcess() {
        Constant.setDecimal(0);
    }

    /**
     * Starts MainActivity through create, start and resume with the bannerId extra read from
     * R.string.banner, then drains the main looper so posted work has run before views are read.
     * It is static so the favorites and settings tests reuse it.
     */
    public static MainActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("bannerId", RuntimeEnvironment.getApplication().getString(R.string.banner));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Selecting the tab alone is not enough: the looper must run before the fragment is attached
     * with a view. The first fragment of the given class wins, and if there is none an
     * AssertionError names the class. A position with no tab makes getTabAt return null and throw.
     */
    public static View page(MainActivity activity, int position, Class<? extends Fragment> type) {
        ((TabLayout) activity.findViewById(R.id.tablayout)).getTabAt(position).select();
        ShadowLooper.idleMainLooper();
        for (Fragment f : activity.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no page " + type);
    }

    /**
     * Joins the sub-tab texts with commas and no spaces, e.g. "Time,Speed,Shoes-men,Ring"; a
     * layout with no tabs gives "".
     */
    public static String tabs(View page, int tabLayoutId) {
        TabLayout tabs = page.findViewById(tabLayoutId);
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) names.append(i == 0 ? "" : ",").append(tabs.getTabAt(i).getText());
        return names.toString();
    }

    /**
     * Selects each tab whose text equals name exactly. An unknown name selects nothing and raises
     * no error, so later steps act on whatever sub-tab is already shown.
     */
    private void subTab(int tabLayoutId, String name) {
        TabLayout tabs = page.findViewById(tabLayoutId);
        for (int i = 0; i < tabs.getTabCount(); i++)
            if (name.contentEquals(tabs.getTabAt(i).getText())) tabs.getTabAt(i).select();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Assumes the spinner's adapter is an ArrayAdapter of strings. getPosition returns -1 for a
     * missing unit, which fails the test with "no unit" instead of selecting a wrong row.
     */
    @SuppressWarnings("unchecked")
    private void pick(int spinnerId, String unit) {
        Spinner spinner = page.findViewById(spinnerId);
        int position = ((ArrayAdapter<String>) spinner.getAdapter()).getPosition(unit);
        assertFalse("no unit " + unit, position < 0);
        spinner.setSelection(position);
        ShadowLooper.idleMainLooper();
    }

    /**
     * setText fires the field's text watchers, and idling afterwards lets any work they post
     * finish before rows are read.
     */
    private void type(int editId, String text) {
        ((EditText) page.findViewById(editId)).setText(text);
        ShadowLooper.idleMainLooper();
    }

    /** Unit label of each row mapped to its value text. */
    public static Map<String, String> rows(View page, int listId) {
        // Each row view is built fresh from the adapter with no recycled view, so the result does
        // not depend on which rows the ListView has laid out. tvlistitem2 is the unit label and
        // tvlistitem1 the value; a label repeated in two rows keeps only the later value.
        ListView list = page.findViewById(listId);
        ListAdapter adapter = list.getAdapter();
        Map<String, String> rows = new HashMap<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            rows.put(((TextView) row.findViewById(R.id.tvlistitem2)).getText().toString(),
                    ((TextView) row.findViewById(R.id.tvlistitem1)).getText().toString());
        }
        return rows;
    }

    /** The columns of one table row, joined by "|". */
    static String tableRow(View page, int listId, int position) {
        // Reads columns tvlistitem1 to tvlistitem5 of one row in order. Only the first gets no
        // leading "|", so an empty last column leaves a trailing "|", as in "65|41|01000001|A|".
        ListView list = page.findViewById(listId);
        View row = list.getAdapter().getView(position, null, list);
        int[] ids = {R.id.tvlistitem1, R.id.tvlistitem2, R.id.tvlistitem3, R.id.tvlistitem4, R.id.tvlistitem5};
        StringBuilder text = new StringBuilder();
        for (int id : ids) text.append(id == ids[0] ? "" : "|").append(((TextView) row.findViewById(id)).getText());
        return text.toString();
    }

    /**
     * Only commas are stripped, so this parses values in the default format, e.g. "1,609.344"
     * gives 1609.344. A unit with no row gives null text and a NullPointerException, and a
     * space-grouped value fails to parse.
     */
    private double value(int listId, String unit) {
        String text = rows(page, listId).get(unit);
        return Double.parseDouble(text.replace(",", ""));
    }

    private void assertValue(double expected, int listId, String unit) {
        // The tolerance is 1e-5 relative plus 1e-6 absolute, so expected 101325 allows about
        // ±1.013 and expected 0 still allows ±1e-6. The unit name is the failure message.
        assertEquals(unit, expected, value(listId, unit), Math.abs(expected) * 1e-5 + 1e-6);
    }

    /**
     * The sub-tab is chosen first so the spinner offers that sub-tab's units. "1" is typed before
     * the pick, and the real number is typed last, so it is converted from the newly picked unit.
     */
    private void convert(int tabs, int spinner, int edit, int list, String subTab, String from, String number) {
        subTab(tabs, subTab);
        type(edit, "1");
        pick(spinner, from);
        type(edit, number);
    }

    /**
     * Writes true under the page's default key and under each listed flag key. The tests call it
     * before open so the page starts with these values.
     */
    private void showAll(String deflt, String... flags) {
        Preference preference = new Preference(app);
        preference.setBoolean(deflt, true);
        for (String flag : flags) preference.setBoolean(flag, true);
    }

    /**
     * Traces: 1 mile = 1,609.344 m; 1 acre = 4,046.85642 m² = 1/640 square mile = 0.0015625; 2 lb
     * = 907.18474 g and the combined row reads "2lbs 0.0oz"; 1 US gallon = 3.785412 l = 128 US fl
     * oz. The exact string checks also pin the grouping and decimals shown.
     */
    @Test
    public void basicConvertsLengthAreaWeightAndVolume() {
        activity = open();
        page = page(activity, 0, Tab1.class);
        int t = R.id.tab1layout, s = R.id.spinner, e = R.id.edtnumber1, l = R.id.listview1;
        convert(t, s, e, l, "Length", "mile", "1");
        assertEquals("1,609.344", rows(page, l).get("m"));
        convert(t, s, e, l, "Area", "acre", "1");
        assertEquals("4,046.85642", rows(page, l).get("m\u00b2"));
        assertValue(0.0015625, l, "mile\u00b2");
        convert(t, s, e, l, "Weight", "lb (pound)", "2");
        assertValue(907.18474, l, "g");
        assertEquals("2lbs 0.0oz", rows(page, l).get("lb oz"));
        convert(t, s, e, l, "Volume", "gal (US)", "1");
        assertValue(3.785412, l, "l");
        assertValue(128, l, "fl oz (US)");
    }

    /**
     * Temperature is offset, not only scaled: 100 degrees C gives 212 F and 373.15 K. For each
     * size table the header is read from tv1 to tv5 and compared with the expected column names,
     * then row 0 of the list is compared whole.
     */
    @Test
    public void livingConvertsTemperatureTimeSpeedAndShowsTheSizeTables() {
        showAll("default", "one", "two", "three", "four", "five", "six", "seven", "eight", "nine", "ten");
        activity = open();
        page = page(activity, 1, Tab2.class);
        int t = R.id.tab2layout, s = R.id.spinner2, e = R.id.edtnumber2, l = R.id.listview2;
        convert(t, s, e, l, "Temp", "\u00b0C", "100");
        assertValue(212, l, "\u00b0F");
        assertValue(373.15, l, "K");
        convert(t, s, e, l, "Time", "hour", "2");
        assertValue(120, l, "min");
        assertValue(7200, l, "sec");
        convert(t, s, e, l, "Speed", "km/h", "100");
        assertValue(62.137119, l, "mph");
        assertValue(27.777778, l, "m/s");

        String[][] tables = {
                {"Shoes-men", "US|UK/AU|EU|inch|mm", "3\u00bd|2|35|8\u00bd|215"},
                {"Shoes-women", "US|UK|EU|inch|mm", "5|2\u00bd|35|9|22.8"},
                {"Shoes-kids", "US|UK/AU|EU|inch|mm", "3|2\u00bd|19|4|100"},
                {"Clothing-men", "US|UK|FR|IT|S-M-L", "30|30|40|40|XXS"},
                {"Clothing-women", "US|UK|FR|DE|S-M-L", "0|2|32|28|XS"},
                {"Hat", "US|UK|FR|inch|cm", "6|5\u215e|\u00bd|18\u00be|48"},
                {"Ring", "US|UK|IT.NL|cir(mm)|dia(mm)", "4\u00bd|I\u00bd|8|48|15.27"}};
        for (String[] table : tables) {
            subTab(t, table[0]);
            String header = ((TextView) page.findViewById(R.id.tv1)).getText() + "|" + ((TextView) page.findViewById(R.id.tv2)).getText()
                    + "|" + ((TextView) page.findViewById(R.id.tv3)).getText() + "|" + ((TextView) page.findViewById(R.id.tv4)).getText()
                    + "|" + ((TextView) page.findViewById(R.id.tv5)).getText();
            assertEquals(table[1], header);
            assertEquals(table[0], table[2], tableRow(page, l, 0));
        }
    }

    /**
     * One conversion per science sub-tab, e.g. 1 atm = 101325 Pa = 760 mmHg, and 6 m³/hr = 6000 l
     * per 60 min = 100 l/min. The last assertion checks that typing leaves the spinner on the
     * picked unit.
     */
    @Test
    public void scienceConvertsTheTwelveLists() {
        showAll("default1", "first", "second", "third", "fourth", "fifth", "sixth", "seventh", "eighth", "ninth", "tenth", "eleventh", "twelveth");
        activity = open();
        page = page(activity, 2, Tab3.class);
        int t = R.id.tab3layout, s = R.id.spinner3, e = R.id.edtnumber3, l = R.id.listview3;
        convert(t, s, e, l, "Pressure", "atm", "1");
        assertValue(101325, l, "Pa");
        assertValue(14.69595, l, "psi (lbf/in\u00b2)");
        assertValue(760, l, "mmHg (Torr)");
        convert(t, s, e, l, "Force", "lbf", "1");
        assertValue(4.448222, l, "N");
        convert(t, s, e, l, "Work", "Btu", "1");
        assertValue(778.17, l, "ft\u00b7lbf");
        convert(t, s, e, l, "Power", "HP", "1");
        assertValue(0.7457, l, "kW");
        convert(t, s, e, l, "Torque", "lbf\u00b7ft", "1");
        assertValue(1.355818, l, "N\u00b7m");
        convert(t, s, e, l, "Flow", "m\u00b3/hr", "6");
        assertValue(100, l, "l/min");
        convert(t, s, e, l, "Current", "A", "2");
        assertValue(2000, l, "mA");
        convert(t, s, e, l, "Voltage", "V", "5");
        assertValue(5000, l, "mV");
        convert(t, s, e, l, "Density", "g/cm\u00b3", "1");
        assertValue(1000, l, "kg/m\u00b3");
        convert(t, s, e, l, "Viscosity", "P (g/cm\u00b7s)", "1");
        assertValue(100, l, "cP");
        convert(t, s, e, l, "Concentration", "g/L", "1");
        assertValue(1000, l, "mg/L");
        convert(t, s, e, l, "Astronomy", "au", "1");
        assertValue(149597871, l, "km");
        assertEquals("au", ((Spinner) page.findViewById(s)).getSelectedItem());
    }

    /**
     * Angle 12.5 splits into 12 degrees and 0.5 × 60 = 30 minutes, and 12.5 × 60 = 750 minutes. 12
     * at GMT+0 becomes 12 + 9 = 21:00 and 12 + 5:30 = 17:30, printed as "hh : mm". 5 milli is
     * 0.005 of the base unit, and 5 × 10^-3 / 10^-12 = 5e9 pico.
     */
    @Test
    public void miscConvertsItsListsAndShowsTheBinaryAndAwgTables() {
        showAll("default2", "angle", "data", "fuel", "cooking", "illuminance", "radiation", "prefix", "binary", "timezone", "bloodsugar", "awg");
        activity = open();
        page = page(activity, 3, Tab4.class);
        int t = R.id.tab4layout, s = R.id.spinner4, e = R.id.edtnumber4, l = R.id.listview4;
        convert(t, s, e, l, "Angle", "deg (\u02da)", "12.5");
        assertEquals("12\u02da 30' 00\"", rows(page, l).get("deg min sec"));
        assertValue(0.218166, l, "rad");
        assertValue(750, l, "min (')");
        convert(t, s, e, l, "Data", "KiB", "1");
        assertValue(1024, l, "Byte");
        convert(t, s, e, l, "Fuel", "mi/gal (US)", "1");
        assertValue(0.425144, l, "km/l");
        convert(t, s, e, l, "Cooking", "cup (US)", "1");
        assertValue(236.588237, l, "ml (cc)");
        convert(t, s, e, l, "Illuminance", "foot-candle", "1");
        assertValue(10.76391, l, "lux");
        convert(t, s, e, l, "Radiation", "Sv (Gy)", "1");
        assertValue(1000, l, "mSv");
        convert(t, s, e, l, "Prefix", "m (milli)", "5");
        assertValue(0.005, l, "1");
        assertValue(5000000000.0, l, "p (pico)");
        convert(t, s, e, l, "Time zone", "GMT+0h", "12");
        assertEquals("21 : 00", rows(page, l).get("GMT+9h"));
        assertEquals("17 : 30", rows(page, l).get("GMT+5:30h"));
        convert(t, s, e, l, "Blood sugar", "Hb-A1c %", "7");
        assertValue(8.561, l, "mmol/L");

        // Binary and AWG are tables, read with tableRow. Row 65 of Binary holds 65 in decimal, hex
        // 41, eight binary digits, the character and an empty last column; row 13 of AWG starts
        // with gauge 10.
        subTab(t, "Binary");
        assertEquals("65|41|01000001|A|", tableRow(page, l, 65));
        subTab(t, "AWG");
        assertEquals("10|0.1019|2.588|10.38|5.2612", tableRow(page, l, 13));
    }

    /**
     * The scan for the km row has no bound, so it relies on such a row existing. The long-click
     * listener is called directly rather than through touch events. Afterwards the spinner shows
     * km, and the field's 1 is read as 1 km, giving "1,000" in the m row.
     */
    @Test
    public void longPressOnARowMakesItsUnitTheInputUnit() {
        activity = open();
        page = page(activity, 0, Tab1.class);
        pick(R.id.spinner, "mile");
        type(R.id.edtnumber1, "1");
        ListView list = page.findViewById(R.id.listview1);
        int position = 0;
        while (!"km".contentEquals(((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.tvlistitem2)).getText())) position++;
        list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(position, null, list), position, position);
        ShadowLooper.idleMainLooper();
        assertEquals("km", ((Spinner) page.findViewById(R.id.spinner)).getSelectedItem());
        assertEquals("1,000", rows(page, R.id.listview1).get("m"));
    }

    /**
     * The network country comes from the shadowed TelephonyManager and takes effect on a new open.
     * With "kr", the Area and Volume lists gain local units, e.g. 1 of the picked area unit =
     * 3.305785 m². With "dk", 1 m = 1 / 0.02615 of the Length list's local unit.
     */
    @Test
    public void countryListsOfferLocalUnitsThatConvert() {
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        Shadows.shadowOf(phone).setNetworkCountryIso("kr");
        activity = open();
        page = page(activity, 0, Tab1.class);
        int t = R.id.tab1layout, s = R.id.spinner, e = R.id.edtnumber1, l = R.id.listview1;
        convert(t, s, e, l, "Area", "\ud3c9", "1");
        assertValue(3.305785, l, "m\u00b2");
        assertValue(1.0 / 300, l, "\ub2e8\ubcf4");
        convert(t, s, e, l, "Volume", "\u2113", "1");
        assertValue(1000, l, "m\u2113 (cc)");
        assertValue(1 / 1.8039, l, "\ub418");

        Shadows.shadowOf(phone).setNetworkCountryIso("dk");
        activity = open();
        page = page(activity, 0, Tab1.class);
        convert(t, s, e, l, "Length", "m", "1");
        assertValue(1 / 0.02615, l, "tommer");
    }

    /**
     * Each entry gives the typed text, the text the field must then hold, and the value the
     * selected unit's row must show after a 5 is inserted at the cursor. For example "." becomes
     * "0." and the next digit gives 0.5, while "-" becomes "-0" and the next digit gives -5.
     */
    @Test
    public void aLoneSignOrPointGetsAZeroAndTheNextDigitFollowsOnEveryPage() {
        activity = open();
        Object[][] pages = {{0, Tab1.class, R.id.edtnumber1, R.id.listview1, R.id.spinner},
                {2, Tab3.class, R.id.edtnumber3, R.id.listview3, R.id.spinner3},
                {3, Tab4.class, R.id.edtnumber4, R.id.listview4, R.id.spinner4}};
        for (Object[] p : pages) {
            @SuppressWarnings("unchecked") Class<? extends Fragment> type = (Class<? extends Fragment>) p[1];
            page = page(activity, (Integer) p[0], type);
            EditText field = page.findViewById((Integer) p[2]);
            for (String[] text : new String[][]{{".", "0.", "0.5"}, {"-", "-0", "-5"}, {"-.", "-0.", "-0.5"}}) {
                type((Integer) p[2], text[0]);
                assertEquals(text[1], field.getText().toString());
                // Inserting at getSelectionStart acts like a keystroke at the cursor, so the
                // result also depends on where the field left the cursor after adding the zero.
                field.getText().insert(field.getSelectionStart(), "5");
                ShadowLooper.idleMainLooper();
                Object unit = ((Spinner) page.findViewById((Integer) p[4])).getSelectedItem();
                assertEquals(text[2], rows(page, (Integer) p[3]).get(unit.toString()));
            }
        }
    }

    /**
     * On all four pages the field is cleared through its Editable and one digit is inserted at the
     * cursor. The text must parse as exactly 5: "5" or "05" pass, but "50" fails.
     */
    @Test
    public void clearingTheFieldAndTypingADigitGivesThatDigit() {
        activity = open();
        Object[][] pages = {{0, Tab1.class, R.id.edtnumber1}, {1, Tab2.class, R.id.edtnumber2},
                {2, Tab3.class, R.id.edtnumber3}, {3, Tab4.class, R.id.edtnumber4}};
        for (Object[] p : pages) {
            @SuppressWarnings("unchecked") Class<? extends Fragment> type = (Class<? extends Fragment>) p[1];
            page = page(activity, (Integer) p[0], type);
            EditText field = page.findViewById((Integer) p[2]);
            field.getText().clear();
            field.getText().insert(field.getSelectionStart(), "5");
            ShadowLooper.idleMainLooper();
            assertEquals(type.getSimpleName(), 5, Double.parseDouble(field.getText().toString()), 0);
        }
    }

    /**
     * The second open builds a new activity, so the mile selection has to come from stored state,
     * not from the first activity's views.
     */
    @Test
    public void theChosenLengthUnitIsKeptOnTheNextStart() {
        activity = open();
        page = page(activity, 0, Tab1.class);
        pick(R.id.spinner, "mile");
        activity = open();
        page = page(activity, 0, Tab1.class);
        assertEquals("mile", ((Spinner) page.findViewById(R.id.spinner)).getSelectedItem());
    }

    /**
     * mTorr is picked while the country is "us". After reopening with "gb", typing 1 must give
     * 101325 Pa, so the page has to open on a unit equal to 1 atm.
     */
    @Test
    public void aUnitSavedUnderALongerCountryListOpensOnAShorterOne() {
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        Shadows.shadowOf(phone).setNetworkCountryIso("us");
        activity = open();
        page = page(activity, 2, Tab3.class);
        pick(R.id.spinner3, "mTorr");
        Shadows.shadowOf(phone).setNetworkCountryIso("gb");
        activity = open();
        page = page(activity, 2, Tab3.class);
        type(R.id.edtnumber3, "1");
        assertValue(101325, R.id.listview3, "Pa");
    }

    /**
     * The sign stays on the degree part only: -12.5 gives minus 12 degrees, then 30 minutes and 00
     * seconds without signs.
     */
    @Test
    public void aNegativeAngleShowsNegativeDegreesMinutesAndSeconds() {
        showAll("default2", "angle");
        activity = open();
        page = page(activity, 3, Tab4.class);
        convert(R.id.tab4layout, R.id.spinner4, R.id.edtnumber4, R.id.listview4, "Angle", "deg (\u02da)", "-12.5");
        assertEquals("-12\u02da 30' 00\"", rows(page, R.id.listview4).get("deg min sec"));
    }
}
