/*
 * A fragment that hosts a tabbed set of converters and two reference tables. For the Angle, Data,
 * Fuel, Cooking, Illuminance, Radiation, Prefix, Time zone and Blood sugar tabs, it converts the
 * input once per unit row through MainActivity's convtBase and then convtValue, and lists each
 * result beside its unit label. The Binary and AWG tabs show fixed tables built from string-array
 * resources. onResume builds the tabs, and selecting a tab sets tabMode and installs the adapters.
 * After that, text edits and spinner choices recompute rows for the tab that tabMode names and
 * store the chosen spinner position in Preference.
 */
package com.app.unitconverter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.app.unitconverter.files.Constant;
import com.app.unitconverter.files.Data;
import com.app.unitconverter.files.FormatData;
import com.app.unitconverter.files.Misc_favorite;
import com.app.unitconverter.files.Preference;
import com.app.unitconverter.files.UnitConverterSetting;
import com.google.android.material.tabs.TabLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Acts as the spinner's selection listener. The tab listener and text watcher are anonymous
 * classes created in onCreateView, and all three keep their state in the fields below.
 */
public class Tab4 extends Fragment implements AdapterView.OnItemSelectedListener {

    //Declaration
    public int tabMode = 0;

    /**
     * AWG table columns, read by the same index i when rows are built. The loop length comes from
     * awgGaugeNames, so the other four arrays need at least as many entries.
     */
    public String[] awgGaugeNames;
    public String[] inchValues;
    public String[] mmValues;
    public String[] kcmilValues;
    public String[] mm2Values;

    /**
     * Binary table columns, read by a shared index. The row count comes from decBinaryValues, so
     * hexValues, binValues and asciiValues need at least as many entries.
     */
    public String[] decBinaryValues;
    public String[] hexValues;
    public String[] binValues;
    public String[] asciiValues;

    /**
     * The tab bar. Its tab texts, set in onResume, are the keys that onTabSelected and the
     * long-click handler switch on.
     */
    public TabLayout tabLayout;
    public EditText valueInput;
    public Spinner unitSpinner;
    public ListView listView;

    /**
     * Column headers above the Binary and AWG tables. label5 is used only by the five-column AWG
     * table.
     */
    public TextView label1;
    public TextView label2;
    public TextView label3;
    public TextView label4;
    public TextView label5;

    /**
     * headerRow and splitLine are shown only for the Binary and AWG tables. listContainer is
     * hidden for those two tabs and shown for the converter tabs.
     */
    public LinearLayout headerRow;
    public LinearLayout listContainer;
    public View splitLine;

    public View rootView;
    /**
     * Temporary holder for the row being built while binaryData or awgData is filled. No other
     * code reads it.
     */
    public Data currentData;
    /**
     * Filled on the first visit to the Binary or AWG tab and kept after that, because each fill is
     * guarded by size() == 0.
     */
    public ArrayList<Data> binaryData;
    public ArrayList<Data> awgData;

    /**
     * Spinner adapters, one per converter tab. Each is recreated every time its tab is selected.
     * The long-click handler looks up label positions in whichever one its tab last installed, and
     * it reaches a null field if that tab has not been selected yet.
     */
    public ArrayAdapter<String> angleUnitAdapter;
    public ArrayAdapter<String> dataUnitAdapter;
    public ArrayAdapter<String> fuelUnitAdapter;
    public ArrayAdapter<String> cookingUnitAdapter;
    public ArrayAdapter<String> illuminanceUnitAdapter;
    public ArrayAdapter<String> radiationUnitAdapter;
    public ArrayAdapter<String> prefixUnitAdapter;
    public ArrayAdapter<String> timeZoneUnitAdapter;
    public ArrayAdapter<String> bloodSugarUnitAdapter;

    /**
     * Result-list adapters, created when their tab is selected and null until then. The text
     * watcher and onItemSelected check for null before calling Refresh.
     */
    public CustomAdapter angleResultAdapter;
    public CustomAdapter dataResultAdapter;
    public CustomAdapter fuelResultAdapter;
    public CustomAdapter cookingResultAdapter;
    public CustomAdapter illuminanceResultAdapter;
    public CustomAdapter radiationResultAdapter;
    public CustomAdapter prefixResultAdapter;
    public CustomAdapter timeZoneResultAdapter;
    public CustomAdapter bloodSugarResultAdapter;

    /**
     * Holds the per-tab visibility flags that onResume reads and the last spinner position per
     * converter tab.
     */
    public Preference prefs;

    /**
     * Default angle labels, which onCreateView replaces with a locale-specific array. Each label
     * is both the text shown beside a row and the string passed to convtBase and convtValue, so
     * editing a label changes what those methods receive.
     */
    public String[] angleUnits = new String[]{
            "rad", "deg (˚)", "min (')", "sec (\")", "deg min sec", "grad", "％", "circle", "6400 mil", "6000 mil"};
    /**
     * Replaced in onCreateView. Both branches there assign an array, and the non-Japanese branch
     * has the same content as this one.
     */
    public String[] dataUnits = new String[]{
            "bit", "Byte", "kB", "KiB", "MiB", "GiB", "TiB", "PiB", "kbit/s", "Mbit/s", "Gbit/s", "packet", "block"};
    /**
     * Replaced in onCreateView by one of four arrays. The us variant reorders the units, so a
     * different unit lands at index 0.
     */
    public String[] fuelUnits = new String[]{
            "km/l", "mi/l", "km/gal (US)", "mi/gal (US)", "mi/gal (UK)", "l/100km"};
    /**
     * Replaced in onCreateView. The Korean and Japanese variants have eight labels and the others
     * have ten or eleven.
     */
    public String[] cookingUnits = new String[]{
            "ml (cc)", "teaspoon", "tablespoon", "cup (US)", "cup (UK)", "cup (metric)", "gram [flour]", "fl oz (US)", "fl oz (UK)", "pt (US)", "pt (UK)"};
    /**
     * Not replaced by locale. Its eight labels are used as declared for every locale.
     */
    public String[] illuminanceUnits = new String[]{
            "lux", "lumen/m²", "meter-candle", "lumen/ft²", "foot-candle", "lumen/cm²", "phot", "µW/cm²"};
    public String[] radiationUnits = new String[]{
            "μSv", "mSv", "Sv (Gy)", "rem (rad)"};
    /**
     * Seventeen prefix labels used for every locale. The entry "1" stands for no prefix.
     */
    public String[] prefixUnits = new String[]{
            "p (pico)", "n (nano)", "µ (micro)", "m (milli)", "c (centi)", "d (deci)", "1", "da (deca)", "h (hecto)", "k (kilo)", "M (mega)", "G (giga)", "T (tera)", "P (peta)", "E (exa)", "Z (zetta)", "Y (yotta)"};
    /**
     * The time zone rows are not formatted by FormatData. Each result is printed as hours and
     * minutes by the formatting loops below.
     */
    public String[] timeZoneUnits = new String[]{
            "GMT-11h", "GMT-10h", "GMT-9h", "GMT-8h (PST)", "GMT-7h (PDT)", "GMT-6h", "GMT-5h (EST)", "GMT-4h (EDT)", "GMT-3h", "GMT-2h", "GMT-1h", "GMT+0h", "GMT+1h (CET)", "GMT+2h", "GMT+3h", "GMT+4h", "GMT+5h", "GMT+5:30h", "GMT+6h", "GMT+7h", "GMT+8h", "GMT+9h", "GMT+10h", "GMT+11h", "GMT+12h"};

    public String[] bloodSugarUnits = new String[]{
            "mg/dL", "mmol/L", "Hb-A1c %", "mmol/mol"};

    /**
     * setHasOptionsMenu(true) in onCreateView makes the fragment receive this call. The menu is
     * inflated through the activity's inflater, not the one passed in.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        this.getActivity().getMenuInflater().inflate(R.menu.menu, menu);

        // Shows the favorites action and hides reset while this fragment's menu is in use.
        menu.findItem(R.id.action_fav).setVisible(true);
        menu.findItem(R.id.action_reset).setVisible(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Without this call, the fragment would not get onCreateOptionsMenu or
        // onOptionsItemSelected.
        setHasOptionsMenu(true);
        rootView = inflater.inflate(R.layout.activity_tab4, container, false);

        // Parallel string arrays for the AWG table. Entry i of each array forms row i.
        awgGaugeNames = getActivity().getResources().getStringArray(R.array.AWGArray);
        inchValues = getActivity().getResources().getStringArray(R.array.InchAWGArray);
        mmValues = getActivity().getResources().getStringArray(R.array.MmAWGArray);
        kcmilValues = getActivity().getResources().getStringArray(R.array.kcmilAWGArray);
        mm2Values = getActivity().getResources().getStringArray(R.array.Mm2AWGArray);

        // Parallel string arrays for the Binary table, one column per array.
        decBinaryValues = getActivity().getResources().getStringArray(R.array.DecBinary);
        hexValues = getActivity().getResources().getStringArray(R.array.HexBinary);
        binValues = getActivity().getResources().getStringArray(R.array.BinBinary);
        asciiValues = getActivity().getResources().getStringArray(R.array.ASCIIBinary);

        // tv1 to tv5 are the header labels. The Binary and AWG cases rename and show or hide them.
        label1 = rootView.findViewById(R.id.tv1);
        label2 = rootView.findViewById(R.id.tv2);
        label3 = rootView.findViewById(R.id.tv3);
        label4 = rootView.findViewById(R.id.tv4);
        label5 = rootView.findViewById(R.id.tv5);

        headerRow = rootView.findViewById(R.id.lineartext);
        splitLine = rootView.findViewById(R.id.SplitLine_hor2);

        // The number field. Its text is parsed as a double by every recompute path.
        valueInput = rootView.findViewById(R.id.edtnumber4);
        tabLayout = rootView.findViewById(R.id.tab4layout);
        // The first color is for unselected tabs and the second for the selected tab.
        // onTabSelected and onTabUnselected tint the icons with the same two colors.
        tabLayout.setTabTextColors(ContextCompat.getColor(getActivity(), R.color.colorlightblue), ContextCompat.getColor(getActivity(), R.color.colorred));

        //tablayout splitter
        LinearLayout tabStrip = ((LinearLayout) tabLayout.getChildAt(0));
        // Child 0 of a TabLayout is the LinearLayout that holds the tab views. SHOW_DIVIDER_MIDDLE
        // draws dividers only between tabs, not before the first or after the last.
        tabStrip.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.BLACK);
        // A 1x1 drawable gives a one-pixel-wide black divider. With divider padding 0, it runs the
        // full height of the strip.
        drawable.setSize(1, 1);
        tabStrip.setDividerPadding(0);
        tabStrip.setDividerDrawable(drawable);

        // Preference reads the flags and saved positions. It is created before any listener that
        // uses it is attached.
        prefs = new Preference(getActivity());

        // The tag is compared with short lowercase codes below. A tag that matches none of them
        // falls to each else branch.
        String localeTag = Constant.getLocale(getContext());

        // The de and at variants show "gon" in place of "grad". tr adds "mrad" for 11 rows, and au
        // and nz add "ratio (1:X)". Every angle loop treats index 4 as the deg-min-sec row, so
        // each variant keeps that label at index 4.
        if (localeTag.equals("de") || localeTag.equals("at")) {
            angleUnits = new String[]{
                    "rad", "deg (˚)", "min (')", "sec (\")", "deg min sec", "gon", "％", "circle", "6400 mil", "6000 mil"};
        } else if (localeTag.equals("tr")) {
            angleUnits = new String[]{
                    "rad", "deg (˚)", "min (')", "sec (\")", "deg min sec", "grad", "％", "circle", "6400 mil", "6000 mil", "mrad"};
        } else if (localeTag.equals("au") || localeTag.equals("nz")) {
            angleUnits = new String[]{
                    "rad", "deg (˚)", "min (')", "sec (\")", "deg min sec", "grad", "％", "circle", "6400 mil", "6000 mil", "ratio (1:X)"};
        } else {
            // Only this branch takes the degree, minute, second and deg-min-sec labels from string
            // resources. Whatever text those resources hold is then the unit string passed to the
            // conversions.
            angleUnits = new String[]{
                    "rad", getString(R.string.unit_degree), getString(R.string.unit_anglemin), getString(R.string.unit_anglesec), getString(R.string.unit_degminsec),
                    "grad", "％", "circle", "6400 mil", "6000 mil"};
        }

        // The Japanese variant has 11 labels. It drops kB and Gbit/s and replaces the packet and
        // block labels.
        if (localeTag.equals("jp")) {
            dataUnits = new String[]{
                    "bit", "Byte", "KiB", "MiB", "GiB", "TiB", "PiB", "kbit/s", "Mbit/s", "パケット", "ブロック"};
        } else {
            dataUnits = new String[]{
                    "bit", "Byte", "kB", "KiB", "MiB", "GiB", "TiB", "PiB", "kbit/s", "Mbit/s", "Gbit/s", "packet", "block"};
        }

        // Fuel rows convert from index 0 when a tab is selected. Under us that is "mi/l", and in
        // every other variant it is "km/l".
        if (localeTag.equals("jp")) {
            fuelUnits = new String[]{
                    "km/l", "mi/l", "km/gal (米)", "mi/gal (米)", "mi/gal (英)", "l/100km"};
        } else if (localeTag.equals("se")) {
            fuelUnits = new String[]{
                    "km/l", "mi/l", "km/gal (US)", "mi/gal (US)", "mi/gal (UK)", "l/100km", "l/nm"};
        } else if (localeTag.equals("us")) {
            fuelUnits = new String[]{
                    "mi/l", "km/l", "mi/gal (US)", "mi/gal (UK)", "km/gal (US)", "l/100km"};
        } else {
            fuelUnits = new String[]{
                    "km/l", "mi/l", "km/gal (US)", "mi/gal (US)", "mi/gal (UK)", "l/100km"};
        }

        // kr and jp add a plain cup entry and a localized flour label, and drop the fl oz and pint
        // units. gb adds "dessert spoon", and us adds "qt (US)" and "gal (US)" while dropping the
        // UK fluid units.
        if (localeTag.equals("kr")) {
            cookingUnits = new String[]{
                    "mℓ (cc)", "teaspoon", "tablespoon", "컵", "cup (US)", "cup (UK)", "cup (metric)", "gram [밀가루]"};
        } else if (localeTag.equals("jp")) {
            cookingUnits = new String[]{
                    "mℓ (cc)", "teaspoon", "tablespoon", "カップ", "cup (米)", "cup (英)", "cup (メートル)", "gram [小麦粉]"};
        } else if (localeTag.equals("gb")) {
            cookingUnits = new String[]{
                    "ml (cc)", "teaspoon", "dessert spoon", "tablespoon", "cup (US)", "cup (UK)", "cup (metric)", "fl oz (US)", "fl oz (UK)", "pt (US)", "pt (UK)"};
        } else if (localeTag.equals("us")) {
            cookingUnits = new String[]{
                    "ml (cc)", "teaspoon", "tablespoon", "cup (US)", "cup (UK)", "cup (metric)", "fl oz (US)", "pt (US)", "qt (US)", "gal (US)"};
        } else {
            cookingUnits = new String[]{
                    "ml (cc)", "teaspoon", "tablespoon", "cup (US)", "cup (UK)", "cup (metric)", "fl oz (US)", "fl oz (UK)", "pt (US)", "pt (UK)", "gram [flour]"};
        }

        listView = rootView.findViewById(R.id.listview4);
        unitSpinner = rootView.findViewById(R.id.spinner4);

        // A long press on a result row makes that row's unit the spinner's source unit.
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

                //get unit name from list view
                String unitName = ((TextView) view.findViewById(R.id.tvlistitem2)).getText().toString();
                // The selected tab's text chooses which spinner adapter to search. It must match
                // the texts that onResume gives the tabs.
                String tabName = tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getText().toString();

                // Binary and AWG have no case here. A long press on those tables changes nothing.
                switch (tabName) {
                    case "Angle":
                        // getPosition finds the label by equality in the installed spinner
                        // adapter. Selecting that position lets the spinner call onItemSelected,
                        // which recomputes every row from the pressed unit and saves the position.
                        unitSpinner.setSelection(angleUnitAdapter.getPosition(unitName));
                        break;
                    case "Data":
                        unitSpinner.setSelection(dataUnitAdapter.getPosition(unitName));
                        break;
                    case "Fuel":
                        unitSpinner.setSelection(fuelUnitAdapter.getPosition(unitName));
                        break;
                    case "Cooking":
                        unitSpinner.setSelection(cookingUnitAdapter.getPosition(unitName));
                        break;
                    case "Illuminance":
                        unitSpinner.setSelection(illuminanceUnitAdapter.getPosition(unitName));
                        break;
                    case "Radiation":
                        unitSpinner.setSelection(radiationUnitAdapter.getPosition(unitName));
                        break;
                    case "Prefix":
                        unitSpinner.setSelection(prefixUnitAdapter.getPosition(unitName));
                        break;
                    case "Time zone":
                        unitSpinner.setSelection(timeZoneUnitAdapter.getPosition(unitName));
                        break;
                    case "Blood sugar":
                        unitSpinner.setSelection(bloodSugarUnitAdapter.getPosition(unitName));
                        break;
                }
                // Returning false leaves the long press unconsumed, so the list view goes on with
                // its default handling.
                return false;
            }
        });

        // Holds the input row. The Binary and AWG cases hide it because their tables ignore the
        // input.
        listContainer = rootView.findViewById(R.id.linerlayout4);
        // Created empty. Each list is filled the first time its table is shown.
        binaryData = new ArrayList<>();
        awgData = new ArrayList<>();


        //Tab default selection: angle tab
        // Angle unit top on spinner
        angleUnitAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, angleUnits);
        angleUnitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        unitSpinner.setAdapter(angleUnitAdapter);

        // Registered after setAdapter. The spinner reports its selection once laid out, and
        // onItemSelected then runs case 0.
        unitSpinner.setOnItemSelectedListener(this);

        //Show angle units on listview first
        ArrayAdapter<String> angleListAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, angleUnits);
        listView.setAdapter(angleListAdapter);

        // Captured once. The anonymous tab listener and text watcher read this local copy, while
        // onItemSelected reads MainActivity.digitKind fresh on each call.
        int digitKind = MainActivity.digitKind;
        // Setting default decimal as english
        if (digitKind > 0) {
            // This changes the process-wide default locale. DecimalFormat objects created later
            // without a locale then use '.' as the decimal separator, and the deg-min-sec code
            // relies on that when it swaps '.' for ','.
            Locale.setDefault(Locale.US);
        }

        // Reconfigures the screen for the chosen tab. It sets tabMode, picks the visible rows,
        // installs new spinner and result adapters, and fills the list for the current input.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Tints the selected tab's icon, and onTabUnselected restores it. Every tab that
                // onResume adds has an icon, so getIcon returns one.
                tab.getIcon().setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorred), PorterDuff.Mode.SRC_IN);

                // The listener is attached to this fragment's views. The host activity is cast to
                // MainActivity because the conversions are methods on it.
                MainActivity activity = (MainActivity) getActivity();

                // Parsed once, before the switch, and reused for every row. The conversions in
                // this listener start from index 0 of the tab's unit array, not from the spinner's
                // current item.
                double inputvalue = Double.parseDouble(valueInput.getText().toString());

                // The tab text picks the case, so these strings must equal the texts set in
                // onResume. An unmatched text leaves the list and tabMode as they were.
                switch (String.valueOf(tab.getText())) {
                    case "Angle":

                        // MainActivity.selectedTab is static and shared with the activity. The
                        // Binary and AWG cases leave it unchanged, so it keeps the last converter
                        // tab's value.
                        MainActivity.selectedTab = "tab_angle";
                        tabMode = 0;
                        headerRow.setVisibility(View.GONE);
                        splitLine.setVisibility(View.GONE);
                        listContainer.setVisibility(View.VISIBLE);
                        ArrayList<String> angleResList = new ArrayList<>();

                        // setAdapter replaces the spinner's items and resets its selection. The
                        // saved position is therefore applied after the rows are built.
                        angleUnitAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, angleUnits);
                        angleUnitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        unitSpinner.setAdapter(angleUnitAdapter);

                        // An empty field becomes "0". Setting the text runs the text watcher,
                        // which recomputes the rows with the spinner's item.
                        if (valueInput.getText().toString().equals("")) {
                            valueInput.setText("0");
                        }

                        // Row i is convtValue(label i, convtBase(label 0, input)). Row 0 is the
                        // input converted from and back to the same unit.
                        for (int i = 0; i < angleUnits.length; i++) {
                            double tempAngle = activity.convtValue(angleUnits[i], activity.convtBase(angleUnits[0], inputvalue));
                            if (i == 4) {
                                // The small offset lifts values that came back just under a whole
                                // number. For example, 29.9999999999 would otherwise show as 29˚
                                // 59' 60". With the offset, 12.5 gives degInt 12, second 1800,
                                // minInt 30 and minFrac 0, so the row reads "12˚ 30' 00"". A negative
                                // angle is split by its size and its sign is put before the degrees,
                                // so -12.5 reads "-12˚ 30' 00"".
                                String angleSign = tempAngle < 0 ? "-" : "";
                                tempAngle = Math.abs(tempAngle) + 0.00000001;
                                long degInt = (long) tempAngle;
                                double degFrac = tempAngle - degInt;
                                double second = degFrac * 3600;
                                long minInt = (long) (second / 60);

                                // The % 360 keeps the shown degrees under 360. For example, 370.25
                                // gives degInt 370, second about 900.000036, minInt 15 and minFrac
                                // about 0.000036, and the row reads "10˚ 15' 00"".
                                String degreeString = angleSign + degInt % 360 + "˚ ";
                                degreeString = degreeString + new DecimalFormat("00").format(minInt);
                                degreeString = degreeString + "' ";
                                double minFrac = second % 60;
                                // "00.####" pads seconds to two integer digits and shows up to
                                // four decimals, so 7.25 seconds reads "07.25".
                                DecimalFormat frm = new DecimalFormat("00.####");
                                degreeString = degreeString + frm.format(minFrac);
                                degreeString = degreeString + "\"";

                                // FormatData.getDigitKind decides the decimal mark for this row.
                                // The other rows get theirs from FormatData.parse with digitKind.
                                if (FormatData.getDigitKind()) {
                                    degreeString = degreeString.replace(".", ",");
                                }

                                angleResList.add(degreeString);
                            } else {
                                angleResList.add(FormatData.parse(tempAngle, digitKind));
                            }
                        }

                        // The adapter pairs values and labels by index, and both come from the
                        // same unit array, so their lengths match.
                        angleResultAdapter = new CustomAdapter(angleResList, angleUnits);
                        listView.setAdapter(angleResultAdapter);
                        angleResultAdapter.notifyDataSetChanged();
                        // Restores the position saved under "angle_spin". When that differs from
                        // the spinner's current position, the spinner calls onItemSelected, which
                        // recomputes the rows from the restored unit and writes the position back.
                        unitSpinner.setSelection(prefs.getPosition("angle_spin", angleUnits));

                        break;
                    case "Data":

                        MainActivity.selectedTab = "tab_data";
                        // Case 1 builds the Data rows the same way as Angle, without the
                        // deg-min-sec special case.
                        tabMode = 1;
                        headerRow.setVisibility(View.GONE);
                        splitLine.setVisibility(View.GONE);
                        listContainer.setVisibility(View.VISIBLE);
                        ArrayList<String> dataResList = new ArrayList<>();

                        dataUnitAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, dataUnits);
                        dataUnitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        unitSpinner.setAdapter(dataUnitAdapter);

                        if (valueInput.getText().toString().equals("")) {
                            valueInput.setText("0");
                        }

                        for (int i = 0; i < dataUnits.length; i++) {
                            double tempData = activity.convtValue(dataUnits[i], activity.convtBase(dataUnits[0], inputvalue));
                            dataResList.add(FormatData.parse(tempData, digitKind));
                        }

                        dataResultAdapter = new CustomAdapter(dataResList, dataUnits);
                        listView.setAdapter(dataResultAdapter);
                        dataResultAdapter.notifyDataSetChanged();
                        // The first four converter tabs restore their position through getPosition
                        // with the unit array. The later ones use getInteger with the key alone.
                        unitSpinner.setSelection(prefs.getPosition("data_spin", dataUnits));

                        break;
                    case "Fuel":

                        MainActivity.selectedTab = "tab_fuel";
                        tabMode = 2;
                        headerRow.setVisibility(View.GONE);
                        splitLine.setVisibility(View.GONE);
                        listContainer.setVisibility(View.VISIBLE);
                        ArrayList<String> fuelResList = new ArrayList<>();

                        fuelUnitAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, fuelUnits);
                        fuelUnitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        unitSpinner.setAdapter(fuelUnitAdapter);

                        if (valueInput.getText().toString().equals("")) {
                            valueInput.setText("0");
                        }

                        for (int i = 0; i < fuelUnits.length; i++) {
                            // Fuel rows are converted from fuelUnits[0], which depends on the
                            // locale variant chosen in onCreateView.
                            double tempFuel = activity.convtValue(fuelUnits[i], activity.convtBase(fuelUnits[0], inputvalue));
                            fuelResList.add(FormatData.parse(tempFuel, digitKind));
                        }

                        fuelResultAdapter = new CustomAdapter(fuelResList, fuelUnits);
                        listView.setAdapter(fuelResultAdapter);
                        fuelResultAdapter.notifyDataSetChanged();
                        unitSpinner.setSelection(prefs.getPosition("fuel_spin", fuelUnits));

                        break;
                    case "Cooking":

                        MainActivity.selectedTab = "tab_cooking";
                        tabMode = 3;
                        headerRow.setVisibility(View.GONE);
                        splitLine.setVisibility(View.GONE);
                        listContainer.setVisibility(View.VISIBLE);
                        ArrayList<String> cookingResList = new ArrayList<>();

                        cookingUnitAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, cookingUnits);
                        cookingUnitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        unitSpinner.setAdapter(cookingUnitAdapter);

                        if (valueInput.getText().toString().equals("")) {
                            valueInput.setText("0");
                        }

                        for (int i = 0; i < cookingUnits.length; i++) {
                            double tempCooking = activity.convtValue(cookingUnits[i], activity.convtBase(cookingUnits[0], inputvalue));
                            cookingResList.add(FormatData.parse(tempCooking, digitKind));
                        }

                        cookingResultAdapter = new CustomAdapter(cookingResList, cookingUnits);
                        listView.setAdapter(cookingResultAdapter);
                        cookingResultAdapter.notifyDataSetChanged();
                        unitSpinner.setSelection(prefs.getPosition("cooking_spin", cookingUnits));

                        break;
                    case "Illuminance":

                        MainActivity.selectedTab = "tab_illuminance";
                        tabMode = 4;
                        headerRow.setVisibility(View.GONE);
                        splitLine.setVisibility(View.GONE);
                        listContainer.setVisibility(View.VISIBLE);
                        ArrayList<String> illuminanceResList = new ArrayList<>();

                        illuminanceUnitAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, illuminanceUnits);
                        illuminanceUnitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        unitSpinner.setAdapter(illuminanceUnitAdapter);

                        if (valueInput.getText().toString().equals("")) {
                            valueInput.setText("0");
                        }

                        for (int i = 0; i < illuminanceUnits.length; i++) {
                            double tempIlluminance = activity.convtValue(illuminanceUnits[i], activity.convtBase(illuminanceUnits[0], inputvalue));
                            illuminanceResList.add(FormatData.parse(tempIlluminance, digitKind));
                        }

                        illuminanceResultAdapter = new CustomAdapter(illuminanceResList, illuminanceUnits);
                        listView.setAdapter(illuminanceResultAdapter);
                        illuminanceResultAdapter.notifyDataSetChanged();
                        // The key "illu_spin" is the one onItemSelected writes for tabMode 4. The
                        // same pairing holds for radi_spin, prefix_spin, timezone_spin and
                        // blood_spin.
                        unitSpinner.setSelection(prefs.getInteger("illu_spin"));

                        break;
                    case "Radiation":

                        MainActivity.selectedTab = "tab_radiation";
                        tabMode = 5;
                        headerRow.setVisibility(View.GONE);
                        splitLine.setVisibility(View.GONE);
                        listContainer.setVisibility(View.VISIBLE);
                        ArrayList<String> radiationResList = new ArrayList<>();

                        radiationUnitAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, radiationUnits);
                        radiationUnitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        unitSpinner.setAdapter(radiationUnitAdapter);

                        if (valueInput.getText().toString().equals("")) {
                            valueInput.setText("0");
                        }

                        for (int i = 0; i < radiationUnits.length; i++) {
                            double tempRadiation = activity.convtValue(radiationUnits[i], activity.convtBase(radiationUnits[0], inputvalue));
                            radiationResList.add(FormatData.parse(tempRadiation, digitKind));
                        }

                        radiationResultAdapter = new CustomAdapter(radiationResList, radiationUnits);
                        listView.setAdapter(radiationResultAdapter);
                        radiationResultAdapter.notifyDataSetChanged();
                        unitSpinner.setSelection(prefs.getInteger("radi_spin"));

                        break;
                    case "Prefix":

                        MainActivity.selectedTab = "tab_prefix";
                        tabMode = 6;
                        headerRow.setVisibility(View.GONE);
                        splitLine.setVisibility(View.GONE);
                        listContainer.setVisibility(View.VISIBLE);
                        ArrayList<String> prefixResList = new ArrayList<>();

                        prefixUnitAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, prefixUnits);
                        prefixUnitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        unitSpinner.setAdapter(prefixUnitAdapter);

                        if (valueInput.getText().toString().equals("")) {
                            valueInput.setText("0");
                        }

                        for (int i = 0; i < prefixUnits.length; i++) {
                            double tempPrefix = activity.convtValue(prefixUnits[i], activity.convtBase(prefixUnits[0], inputvalue));
                            prefixResList.add(FormatData.parse(tempPrefix, digitKind));
                        }

                        prefixResultAdapter = new CustomAdapter(prefixResList, prefixUnits);
                        listView.setAdapter(prefixResultAdapter);
                        prefixResultAdapter.notifyDataSetChanged();
                        unitSpinner.setSelection(prefs.getInteger("prefix_spin"));

                        break;
                    case "Binary":

                        // The Binary table has four columns, so label5 is hidden. Nothing in this
                        // case reads the number field.
                        tabMode = 7;
                        headerRow.setVisibility(View.VISIBLE);
                        label1.setText("Dec");
                        label2.setText("Hex");
                        label3.setText("Bin");
                        label4.setText("ASCII");
                        label5.setVisibility(View.GONE);

                        splitLine.setVisibility(View.VISIBLE);
                        listContainer.setVisibility(View.GONE);

                        // Built only on the first visit. Later visits reuse the same Data objects.
                        if (binaryData.size() == 0) {
                            for (int i = 0; i < decBinaryValues.length; i++) {
                                currentData = new Data(decBinaryValues[i], hexValues[i], binValues[i], asciiValues[i]);
                                binaryData.add(currentData);
                            }
                        }

                        // A new adapter is created on each visit, but it wraps the same binaryData
                        // list.
                        BaseAdapter adapterBin = new MyClassAdapter(getActivity(), R.id.tvlistitem1, binaryData);
                        listView.setAdapter(adapterBin);
                        adapterBin.notifyDataSetChanged();

                        break;
                    case "Time zone":

                        // Time zone uses tabMode 8 even though it comes after Binary in the tab
                        // order. The numbering follows the switch cases, not the tab order.
                        MainActivity.selectedTab = "tab_timezone";
                        tabMode = 8;
                        listContainer.setVisibility(View.VISIBLE);
                        headerRow.setVisibility(View.GONE);
                        splitLine.setVisibility(View.GONE);

                        ArrayList<String> timeZoneResList = new ArrayList<>();

                        timeZoneUnitAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, timeZoneUnits);
                        timeZoneUnitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        unitSpinner.setAdapter(timeZoneUnitAdapter);

                        if (valueInput.getText().toString().equals("")) {
                            valueInput.setText("0");
                        }

                        for (int i = 0; i < timeZoneUnits.length; i++) {
                            double tempTimezone = activity.convtValue(timeZoneUnits[i], activity.convtBase(timeZoneUnits[0], inputvalue));

                            // The offset comes back in hours and is printed as "HH : MM". For
                            // example, 5.5 gives "05 : 30", and 26.25 takes % 24 to become 2.25
                            // with sign "+", giving "+02 : 15". A negative value gets 24 added
                            // once and a "-" prefix, and exactly 24 matches neither branch, so it
                            // prints "24 : 00".
                            String sign = "";
                            if (tempTimezone < 0) {
                                tempTimezone += 24;
                                sign = "-";
                            } else if (tempTimezone > 24) {
                                tempTimezone = tempTimezone % 24;
                                sign = "+";
                            }

                            String timeStr = sign;
                            timeStr += new DecimalFormat("00").format((int) tempTimezone);
                            timeStr = timeStr + " : ";
                            // The minutes are truncated, not rounded, so 5.999 hours prints as "05
                            // : 59".
                            timeStr += new DecimalFormat("00").format((int) ((tempTimezone - (int) tempTimezone) * 60));

                            timeZoneResList.add(timeStr);
                        }

                        timeZoneResultAdapter = new CustomAdapter(timeZoneResList, timeZoneUnits);
                        listView.setAdapter(timeZoneResultAdapter);
                        timeZoneResultAdapter.notifyDataSetChanged();
                        // Restores the saved position under "timezone_spin", the same key that
                        // case 8 of onItemSelected writes.
                        unitSpinner.setSelection(prefs.getInteger("timezone_spin"));

                        break;
                    case "Blood sugar":

                        MainActivity.selectedTab = "tab_bloodsugar";
                        tabMode = 9;
                        headerRow.setVisibility(View.GONE);
                        splitLine.setVisibility(View.GONE);
                        listContainer.setVisibility(View.VISIBLE);
                        ArrayList<String> bloodSugarResList = new ArrayList<>();

                        bloodSugarUnitAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, bloodSugarUnits);
                        bloodSugarUnitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        unitSpinner.setAdapter(bloodSugarUnitAdapter);

                        if (valueInput.getText().toString().equals("")) {
                            valueInput.setText("0");
                        }

                        for (int i = 0; i < bloodSugarUnits.length; i++) {
                            double tempBloodSugar = activity.convtValue(bloodSugarUnits[i], activity.convtBase(bloodSugarUnits[0], inputvalue));
                            bloodSugarResList.add(FormatData.parse(tempBloodSugar, digitKind));
                        }

                        bloodSugarResultAdapter = new CustomAdapter(bloodSugarResList, bloodSugarUnits);
                        listView.setAdapter(bloodSugarResultAdapter);
                        bloodSugarResultAdapter.notifyDataSetChanged();
                        unitSpinner.setSelection(prefs.getInteger("blood_spin"));

                        break;
                    case "AWG":

                        // The AWG table uses all five header labels, so label5 is shown again
                        // after Binary hid it.
                        tabMode = 10;
                        headerRow.setVisibility(View.VISIBLE);
                        label1.setText("AWG");
                        label2.setText("inch");
                        label3.setText("mm");
                        label4.setText("kcmil");
                        label5.setVisibility(View.VISIBLE);
                        label5.setText("mm²");

                        splitLine.setVisibility(View.VISIBLE);
                        listContainer.setVisibility(View.GONE);

                        if (awgData.size() == 0) {
                            for (int i = 0; i < awgGaugeNames.length; i++) {
                                // The five-argument Data constructor fills value5. MyClassAdapter
                                // displays value5 in the fifth column.
                                currentData = new Data(awgGaugeNames[i], inchValues[i], mmValues[i], kcmilValues[i], mm2Values[i]);
                                awgData.add(currentData);
                            }
                        }

                        BaseAdapter adapterAwg = new MyClassAdapter(getActivity(), R.id.tvlistitem1, awgData);
                        listView.setAdapter(adapterAwg);
                        adapterAwg.notifyDataSetChanged();

                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

                // Returns the icon to the unselected color set in onCreateView's setTabTextColors
                // call.
                tab.getIcon().setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorlightblue), PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Recomputes the current tab's rows on every edit of the number field. Unlike the tab
        // listener, it converts from the spinner's selected item.
        valueInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A fresh MainActivity reference is taken on each edit, because the conversions
                // are activity methods.
                MainActivity activity = (MainActivity) getActivity();

                // tabMode decides which unit array and result adapter receive the new rows.
                switch (tabMode) {
                    case 0:

                        MainActivity.selectedTab = "tab_angle";
                        ArrayList<String> angleResList = new ArrayList<>();

                        // Adding a 0 here ("0", "-0", "0.", "-0.") re-enters this watcher once. The
                        // nested call sees a number and does not write again, so the recursion stops
                        // after one level. The cursor then goes to the end, so the next digit follows.
                        if (valueInput.getText().toString().matches("-?\\.?")) {
                            // The padding also keeps Double.parseDouble below from being handed
                            // "", "-", "." or "-.", which are not valid numbers.
                            valueInput.setText(valueInput.getText().toString().replaceFirst("\\.?$", "0$0"));
                            valueInput.setSelection(valueInput.length());
                        }

                        for (int i = 0; i < angleUnits.length; i++) {
                            // Parsed once per row, with the source unit taken from the spinner.
                            // Every row therefore shares the same base value from convtBase.
                            double tempAngle = activity.convtValue(angleUnits[i], activity.convtBase(unitSpinner.getSelectedItem().toString(), Double.parseDouble(valueInput.getText().toString())));

                            // This is the same deg-min-sec split as in onTabSelected, including
                            // the small offset and the % 360 on the degrees.
                            if (i == 4) {
                                String angleSign = tempAngle < 0 ? "-" : "";
                                tempAngle = Math.abs(tempAngle) + 0.00000001;
                                long degInt = (long) tempAngle;
                                double degFrac = tempAngle - degInt;
                                double second = degFrac * 3600;
                                long minInt = (long) (second / 60);

                                String degreeString = angleSign + degInt % 360 + "˚ ";
                                degreeString = degreeString + new DecimalFormat("00").format(minInt);
                                degreeString = degreeString + "' ";
                                double minFrac = second % 60;
                                DecimalFormat frm = new DecimalFormat("00.####");
                                degreeString = degreeString + frm.format(minFrac);
                                degreeString = degreeString + "\"";

                                if (FormatData.getDigitKind()) {
                                    degreeString = degreeString.replace(".", ",");
                                }

                                angleResList.add(degreeString);
                            } else {
                                angleResList.add(FormatData.parse(tempAngle, digitKind));
                            }
                        }

                        // Until the Angle tab has been selected once, the new rows are built and
                        // then dropped.
                        if (angleResultAdapter != null) {
                            // Refresh replaces the adapter's list reference and notifies the list
                            // view, keeping the labels array in place.
                            angleResultAdapter.Refresh(angleResList);
                        }

                        break;
                    case 1:

                        MainActivity.selectedTab = "tab_data";
                        ArrayList<String> dataResList = new ArrayList<>();

                        if (valueInput.getText().toString().matches("-?\\.?")) {
                            valueInput.setText(valueInput.getText().toString().replaceFirst("\\.?$", "0$0"));
                            valueInput.setSelection(valueInput.length());
                        }

                        for (int i = 0; i < dataUnits.length; i++) {
                            double tempData = activity.convtValue(dataUnits[i], activity.convtBase(unitSpinner.getSelectedItem().toString(), Double.parseDouble(valueInput.getText().toString())));
                            dataResList.add(FormatData.parse(tempData, digitKind));
                        }

                        if (dataResultAdapter != null) {
                            dataResultAdapter.Refresh(dataResList);
                        }

                        break;
                    case 2:

                        MainActivity.selectedTab = "tab_fuel";
                        ArrayList<String> fuelResList = new ArrayList<>();

                        if (valueInput.getText().toString().matches("-?\\.?")) {
                            valueInput.setText(valueInput.getText().toString().replaceFirst("\\.?$", "0$0"));
                            valueInput.setSelection(valueInput.length());
                        }

                        for (int i = 0; i < fuelUnits.length; i++) {
                            double tempFuel = activity.convtValue(fuelUnits[i], activity.convtBase(unitSpinner.getSelectedItem().toString(), Double.parseDouble(valueInput.getText().toString())));
                            fuelResList.add(FormatData.parse(tempFuel, digitKind));
                        }

                        if (fuelResultAdapter != null) {
                            fuelResultAdapter.Refresh(fuelResList);
                        }

                        break;
                    case 3:

                        MainActivity.selectedTab = "tab_cooking";
                        ArrayList<String> cookingResList = new ArrayList<>();

                        if (valueInput.getText().toString().matches("-?\\.?")) {
                            valueInput.setText(valueInput.getText().toString().replaceFirst("\\.?$", "0$0"));
                            valueInput.setSelection(valueInput.length());
                        }

                        for (int i = 0; i < cookingUnits.length; i++) {
                            double tempCooking = activity.convtValue(cookingUnits[i], activity.convtBase(unitSpinner.getSelectedItem().toString(), Double.parseDouble(valueInput.getText().toString())));
                            cookingResList.add(FormatData.parse(tempCooking, digitKind));
                        }

                        if (cookingResultAdapter != null) {
                            cookingResultAdapter.Refresh(cookingResList);
                        }

                        break;
                    case 4:

                        MainActivity.selectedTab = "tab_illuminance";
                        // Cases 4 to 6, 8 and 9 also set tabMode to its current value and make the
                        // input row visible. Cases 0 to 3 do neither.
                        tabMode = 4;
                        listContainer.setVisibility(View.VISIBLE);
                        ArrayList<String> illuminanceResList = new ArrayList<>();

                        if (valueInput.getText().toString().matches("-?\\.?")) {
                            valueInput.setText(valueInput.getText().toString().replaceFirst("\\.?$", "0$0"));
                            valueInput.setSelection(valueInput.length());
                        }

                        for (int i = 0; i < illuminanceUnits.length; i++) {
                            double tempIlluminance = activity.convtValue(illuminanceUnits[i], activity.convtBase(unitSpinner.getSelectedItem().toString(), Double.parseDouble(valueInput.getText().toString())));
                            illuminanceResList.add(FormatData.parse(tempIlluminance, digitKind));
                        }

                        if (illuminanceResultAdapter != null) {
                            illuminanceResultAdapter.Refresh(illuminanceResList);
                        }

                        break;
                    case 5:

                        MainActivity.selectedTab = "tab_radiation";
                        tabMode = 5;
                        listContainer.setVisibility(View.VISIBLE);
                        ArrayList<String> radiationResList = new ArrayList<>();

                        if (valueInput.getText().toString().matches("-?\\.?")) {
                            valueInput.setText(valueInput.getText().toString().replaceFirst("\\.?$", "0$0"));
                            valueInput.setSelection(valueInput.length());
                        }

                        for (int i = 0; i < radiationUnits.length; i++) {
                            double tempRadiation = activity.convtValue(radiationUnits[i], activity.convtBase(unitSpinner.getSelectedItem().toString(), Double.parseDouble(valueInput.getText().toString())));
                            radiationResList.add(FormatData.parse(tempRadiation, digitKind));
                        }

                        if (radiationResultAdapter != null) {
                            radiationResultAdapter.Refresh(radiationResList);
                        }

                        break;
                    case 6:

                        MainActivity.selectedTab = "tab_prefix";
                        tabMode = 6;
                        listContainer.setVisibility(View.VISIBLE);
                        ArrayList<String> prefixResList = new ArrayList<>();

                        if (valueInput.getText().toString().matches("-?\\.?")) {
                            valueInput.setText(valueInput.getText().toString().replaceFirst("\\.?$", "0$0"));
                            valueInput.setSelection(valueInput.length());
                        }

                        for (int i = 0; i < prefixUnits.length; i++) {
                            double tempPrefix = activity.convtValue(prefixUnits[i], activity.convtBase(unitSpinner.getSelectedItem().toString(), Double.parseDouble(valueInput.getText().toString())));
                            prefixResList.add(FormatData.parse(tempPrefix, digitKind));
                        }

                        if (prefixResultAdapter != null) {
                            prefixResultAdapter.Refresh(prefixResList);
                        }

                        break;
                    // Edits while the Binary table is shown do not convert anything. They rebuild
                    // the table adapter over the cached rows.
                    case 7:

                        tabMode = 7;
                        listContainer.setVisibility(View.GONE);

                        if (binaryData.size() == 0) {
                            for (int i = 0; i < decBinaryValues.length; i++) {
                                currentData = new Data(decBinaryValues[i], hexValues[i], binValues[i], asciiValues[i]);
                                binaryData.add(currentData);
                            }
                        }

                        BaseAdapter adapterBin = new MyClassAdapter(getActivity(), R.id.tvlistitem1, binaryData);
                        listView.setAdapter(adapterBin);
                        adapterBin.notifyDataSetChanged();

                        break;
                    case 8:

                        MainActivity.selectedTab = "tab_timezone";
                        tabMode = 8;
                        listContainer.setVisibility(View.VISIBLE);

                        ArrayList<String> timeZoneResList = new ArrayList<>();

                        if (valueInput.getText().toString().matches("-?\\.?")) {
                            valueInput.setText(valueInput.getText().toString().replaceFirst("\\.?$", "0$0"));
                            valueInput.setSelection(valueInput.length());
                        }

                        // The time zone rows use the same hour and minute formatting as in
                        // onTabSelected, starting from the spinner's unit.
                        for (int i = 0; i < timeZoneUnits.length; i++) {
                            double tempTimezone = activity.convtValue(timeZoneUnits[i], activity.convtBase(unitSpinner.getSelectedItem().toString(), Double.parseDouble(valueInput.getText().toString())));

                            String sign = "";
                            if (tempTimezone < 0) {
                                tempTimezone += 24;
                                sign = "-";
                            } else if (tempTimezone > 24) {
                                tempTimezone = tempTimezone % 24;
                                sign = "+";
                            }

                            String timeStr = sign;
                            timeStr += new DecimalFormat("00").format((int) tempTimezone);
                            timeStr = timeStr + " : ";
                            timeStr += new DecimalFormat("00").format((int) ((tempTimezone - (int) tempTimezone) * 60));

                            timeZoneResList.add(timeStr);
                        }

                        if (timeZoneResultAdapter != null) {
                            timeZoneResultAdapter.Refresh(timeZoneResList);
                        }

                        break;
                    case 9:

                        MainActivity.selectedTab = "tab_bloodsugar";
                        tabMode = 9;
                        listContainer.setVisibility(View.VISIBLE);
                        ArrayList<String> bloodSugarResList = new ArrayList<>();

                        if (valueInput.getText().toString().matches("-?\\.?")) {
                            valueInput.setText(valueInput.getText().toString().replaceFirst("\\.?$", "0$0"));
                            valueInput.setSelection(valueInput.length());
                        }

                        for (int i = 0; i < bloodSugarUnits.length; i++) {
                            double tempBloodSugar = activity.convtValue(bloodSugarUnits[i], activity.convtBase(unitSpinner.getSelectedItem().toString(), Double.parseDouble(valueInput.getText().toString())));
                            bloodSugarResList.add(FormatData.parse(tempBloodSugar, digitKind));
                        }

                        if (bloodSugarResultAdapter != null) {
                            bloodSugarResultAdapter.Refresh(bloodSugarResList);
                        }

                        break;
                    // As with Binary, the AWG table ignores the typed value and only re-shows the
                    // cached rows.
                    case 10:

                        tabMode = 10;
                        listContainer.setVisibility(View.GONE);

                        if (awgData.size() == 0) {
                            for (int i = 0; i < awgGaugeNames.length; i++) {
                                currentData = new Data(awgGaugeNames[i], inchValues[i], mmValues[i], kcmilValues[i], mm2Values[i]);
                                awgData.add(currentData);
                            }
                        }

                        BaseAdapter adapterAwg = new MyClassAdapter(getActivity(), R.id.tvlistitem1, awgData);
                        listView.setAdapter(adapterAwg);
                        adapterAwg.notifyDataSetChanged();

                        break;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        return rootView;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        // The text of the chosen item is the source unit label passed to convtBase.
        String selectedItemText = parent.getItemAtPosition(position).toString();
        MainActivity activity = (MainActivity) getActivity();

        // Read on every call, so a changed MainActivity.digitKind takes effect here without
        // recreating the view.
        int digitKind = MainActivity.digitKind;
        // Setting default decimal as english
        if (digitKind > 0) {
            Locale.setDefault(Locale.US);
        }

        switch (tabMode) {
            case 0:

                MainActivity.selectedTab = "tab_angle";
                ArrayList<String> angleResList = new ArrayList<>();

                // setText("0") also runs the text watcher, which recomputes from the spinner's
                // item before this method parses the field.
                if (valueInput.getText().toString().equals("")) {
                    valueInput.setText("0");
                }

                for (int i = 0; i < angleUnits.length; i++) {
                    // This is the same conversion as in the text watcher, but it starts from the
                    // item given by this event.
                    double tempAngle = activity.convtValue(angleUnits[i], activity.convtBase(selectedItemText, Double.parseDouble(valueInput.getText().toString())));

                    if (i == 4) {
                        String angleSign = tempAngle < 0 ? "-" : "";
                        tempAngle = Math.abs(tempAngle) + 0.00000001;
                        long degInt = (long) tempAngle;
                        double degFrac = tempAngle - degInt;
                        double second = degFrac * 3600;
                        long minInt = (long) (second / 60);

                        String degreeString = angleSign + degInt % 360 + "˚ ";
                        degreeString = degreeString + new DecimalFormat("00").format(minInt);
                        degreeString = degreeString + "' ";
                        double minFrac = second % 60;
                        DecimalFormat frm = new DecimalFormat("00.####");
                        degreeString = degreeString + frm.format(minFrac);
                        degreeString = degreeString + "\"";

                        if (FormatData.getDigitKind()) {
                            degreeString = degreeString.replace(".", ",");
                        }

                        angleResList.add(degreeString);
                    } else {
                        angleResList.add(FormatData.parse(tempAngle, digitKind));
                    }
                }

                if (angleResultAdapter != null) {
                    angleResultAdapter.Refresh(angleResList);
                }

                // Stores the position under this tab's key. onTabSelected reads it back so the tab
                // reopens on the same source unit.
                prefs.setInteger("angle_spin", position);

                break;
            case 1:

                MainActivity.selectedTab = "tab_data";
                ArrayList<String> dataResList = new ArrayList<>();

                if (valueInput.getText().toString().equals("")) {
                    valueInput.setText("0");
                }

                for (int i = 0; i < dataUnits.length; i++) {
                    double tempData = activity.convtValue(dataUnits[i], activity.convtBase(selectedItemText, Double.parseDouble(valueInput.getText().toString())));
                    dataResList.add(FormatData.parse(tempData, digitKind));
                }

                if (dataResultAdapter != null) {
                    dataResultAdapter.Refresh(dataResList);
                }

                // The position is saved whether or not dataResultAdapter exists yet.
                prefs.setInteger("data_spin", position);

                break;
            case 2:

                MainActivity.selectedTab = "tab_fuel";
                ArrayList<String> fuelResList = new ArrayList<>();

                if (valueInput.getText().toString().equals("")) {
                    valueInput.setText("0");
                }

                for (int i = 0; i < fuelUnits.length; i++) {
                    double tempFuel = activity.convtValue(fuelUnits[i], activity.convtBase(selectedItemText, Double.parseDouble(valueInput.getText().toString())));
                    fuelResList.add(FormatData.parse(tempFuel, digitKind));
                }

                if (fuelResultAdapter != null) {
                    fuelResultAdapter.Refresh(fuelResList);
                }

                prefs.setInteger("fuel_spin", position);

                break;
            case 3:

                MainActivity.selectedTab = "tab_cooking";
                ArrayList<String> cookingResList = new ArrayList<>();

                if (valueInput.getText().toString().equals("")) {
                    valueInput.setText("0");
                }

                for (int i = 0; i < cookingUnits.length; i++) {
                    double tempCooking = activity.convtValue(cookingUnits[i], activity.convtBase(selectedItemText, Double.parseDouble(valueInput.getText().toString())));
                    cookingResList.add(FormatData.parse(tempCooking, digitKind));
                }

                if (cookingResultAdapter != null) {
                    cookingResultAdapter.Refresh(cookingResList);
                }

                prefs.setInteger("cooking_spin", position);

                break;
            case 4:

                MainActivity.selectedTab = "tab_illuminance";
                tabMode = 4;
                listContainer.setVisibility(View.VISIBLE);
                ArrayList<String> illuminanceResList = new ArrayList<>();

                if (valueInput.getText().toString().equals("")) {
                    valueInput.setText("0");
                }

                for (int i = 0; i < illuminanceUnits.length; i++) {
                    double tempIlluminance = activity.convtValue(illuminanceUnits[i], activity.convtBase(selectedItemText, Double.parseDouble(valueInput.getText().toString())));
                    illuminanceResList.add(FormatData.parse(tempIlluminance, digitKind));
                }

                if (illuminanceResultAdapter != null) {
                    illuminanceResultAdapter.Refresh(illuminanceResList);
                }

                prefs.setInteger("illu_spin", position);

                break;
            case 5:

                MainActivity.selectedTab = "tab_radiation";
                tabMode = 5;
                listContainer.setVisibility(View.VISIBLE);
                ArrayList<String> radiationResList = new ArrayList<>();

                if (valueInput.getText().toString().equals("")) {
                    valueInput.setText("0");
                }

                for (int i = 0; i < radiationUnits.length; i++) {
                    double tempRadiation = activity.convtValue(radiationUnits[i], activity.convtBase(selectedItemText, Double.parseDouble(valueInput.getText().toString())));
                    radiationResList.add(FormatData.parse(tempRadiation, digitKind));
                }

                if (radiationResultAdapter != null) {
                    radiationResultAdapter.Refresh(radiationResList);
                }

                // Saved under "radi_spin", the key that the Radiation case of onTabSelected passes
                // to getInteger.
                prefs.setInteger("radi_spin", position);

                break;
            case 6:
                MainActivity.selectedTab = "tab_prefix";
                tabMode = 6;
                listContainer.setVisibility(View.VISIBLE);
                ArrayList<String> prefixResList = new ArrayList<>();

                if (valueInput.getText().toString().equals("")) {
                    valueInput.setText("0");
                }

                for (int i = 0; i < prefixUnits.length; i++) {
                    double tempPrefix = activity.convtValue(prefixUnits[i], activity.convtBase(selectedItemText, Double.parseDouble(valueInput.getText().toString())));
                    prefixResList.add(FormatData.parse(tempPrefix, digitKind));
                }

                if (prefixResultAdapter != null) {
                    prefixResultAdapter.Refresh(prefixResList);
                }

                prefs.setInteger("prefix_spin", position);

                break;
            case 7:

                // Spinner events while a reference table is shown rebuild its adapter and save no
                // position. The table itself does not depend on the spinner.
                tabMode = 7;
                listContainer.setVisibility(View.GONE);

                if (binaryData.size() == 0) {
                    for (int i = 0; i < decBinaryValues.length; i++) {
                        currentData = new Data(decBinaryValues[i], hexValues[i], binValues[i], asciiValues[i]);
                        binaryData.add(currentData);
                    }
                }

                BaseAdapter adapterBin = new MyClassAdapter(getActivity(), R.id.tvlistitem1, binaryData);
                listView.setAdapter(adapterBin);
                adapterBin.notifyDataSetChanged();

                break;
            case 8:

                MainActivity.selectedTab = "tab_timezone";
                tabMode = 8;
                listContainer.setVisibility(View.VISIBLE);

                ArrayList<String> timeZoneResList = new ArrayList<>();

                if (valueInput.getText().toString().equals("")) {
                    valueInput.setText("0");
                }

                for (int i = 0; i < timeZoneUnits.length; i++) {
                    // Each row's time is formatted as hours and minutes, as in the other two time
                    // zone paths.
                    double tempTimezone = activity.convtValue(timeZoneUnits[i], activity.convtBase(selectedItemText, Double.parseDouble(valueInput.getText().toString())));

                    String sign = "";
                    if (tempTimezone < 0) {
                        tempTimezone += 24;
                        sign = "-";
                    } else if (tempTimezone > 24) {
                        tempTimezone = tempTimezone % 24;
                        sign = "+";
                    }

                    String timeStr = sign;
                    timeStr += new DecimalFormat("00").format((int) tempTimezone);
                    timeStr = timeStr + " : ";
                    timeStr += new DecimalFormat("00").format((int) ((tempTimezone - (int) tempTimezone) * 60));

                    timeZoneResList.add(timeStr);
                }

                if (timeZoneResultAdapter != null) {
                    timeZoneResultAdapter.Refresh(timeZoneResList);
                }

                // Saved under "timezone_spin" for the Time zone case of onTabSelected to restore.
                prefs.setInteger("timezone_spin", position);

                break;
            case 9:
                MainActivity.selectedTab = "tab_bloodsugar";
                tabMode = 9;
                listContainer.setVisibility(View.VISIBLE);
                ArrayList<String> bloodSugarResList = new ArrayList<>();

                if (valueInput.getText().toString().equals("")) {
                    valueInput.setText("0");
                }

                for (int i = 0; i < bloodSugarUnits.length; i++) {
                    double tempBloodSugar = activity.convtValue(bloodSugarUnits[i], activity.convtBase(selectedItemText, Double.parseDouble(valueInput.getText().toString())));
                    bloodSugarResList.add(FormatData.parse(tempBloodSugar, digitKind));
                }

                if (bloodSugarResultAdapter != null) {
                    bloodSugarResultAdapter.Refresh(bloodSugarResList);
                }

                // Saved under "blood_spin" for the Blood sugar case of onTabSelected to restore.
                prefs.setInteger("blood_spin", position);

                break;
            case 10:

                tabMode = 10;
                listContainer.setVisibility(View.GONE);

                if (awgData.size() == 0) {
                    for (int i = 0; i < awgGaugeNames.length; i++) {
                        currentData = new Data(awgGaugeNames[i], inchValues[i], mmValues[i], kcmilValues[i], mm2Values[i]);
                        awgData.add(currentData);
                    }
                }

                BaseAdapter adapterAwg = new MyClassAdapter(getActivity(), R.id.tvlistitem1, awgData);
                listView.setAdapter(adapterAwg);
                adapterAwg.notifyDataSetChanged();

                break;
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        // action for menu
        int id = menuItem.getItemId();
        //noinspection SimplifiableIfStatement

        if (id == R.id.action_fav) {
            Intent intent = new Intent(getActivity(), Misc_favorite.class); //Favorite
            startActivity(intent);
        }

        if (id == R.id.action_setting) {
            Intent intent = new Intent(getActivity(), UnitConverterSetting.class); //Settings
            startActivity(intent);
        }

        return true;
    }

    /**
     * Shows one Data object per row across five text views. A ViewHolder kept in each row view's
     * tag means findViewById runs only when a row is first inflated.
     */
    public static class MyClassAdapter extends ArrayAdapter<Data> {

        /**
         * getView below inflates its own row layout, so rows do not depend on the id passed to
         * super here.
         */
        public MyClassAdapter(Context context, int textViewResourceId, ArrayList<Data> objects) {
            super(context, textViewResourceId, objects);

        }

        // view lookup cache stored in tag
        public static class ViewHolder {
            /**
             * References to a row's five container layouts and five text views, stored once per
             * inflated row.
             */
            public RelativeLayout layout1;
            public RelativeLayout layout2;
            public RelativeLayout layout3;
            public RelativeLayout layout4;
            public RelativeLayout layout5;
            private TextView tv1;
            private TextView tv2;
            private TextView tv3;
            private TextView tv4;
            private TextView tv5;

            /**
             * Private, so only code inside Tab4 can create a holder. getView does this once per
             * newly inflated row.
             */
            private ViewHolder() {
            }

            /**
             * Each setter stores the view in the holder and returns that same view.
             */
            public static TextView setTv1(ViewHolder viewHolder, TextView view) {
                return viewHolder.tv1 = view;
            }

            public static TextView setTv2(ViewHolder viewHolder, TextView view) {
                return viewHolder.tv2 = view;
            }

            public static TextView setTv3(ViewHolder viewHolder, TextView view) {
                return viewHolder.tv3 = view;
            }

            public static TextView setTv4(ViewHolder viewHolder, TextView view) {
                return viewHolder.tv4 = view;
            }

            public static TextView setTv5(ViewHolder viewHolder, TextView view) {
                return viewHolder.tv5 = view;
            }

            /**
             * The getters return the stored text views. They are null only if the row layout lacks
             * the matching id.
             */
            public static TextView getTv1(ViewHolder viewHolder) {
                return viewHolder.tv1;
            }

            public static TextView getTv2(ViewHolder viewHolder) {
                return viewHolder.tv2;
            }
            public static TextView getTv3(ViewHolder viewHolder) {
                return viewHolder.tv3;
            }
            public static TextView getTv4(ViewHolder viewHolder) {
                return viewHolder.tv4;
            }
            public static TextView getTv5(ViewHolder viewHolder) {
                return viewHolder.tv5;
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // view lookup cache stored in tag
            ViewHolder viewHolder;

            // Check if an existing view is being reused, otherwise inflate the view
            if (convertView == null) {
                // Inflated without attaching to the parent, as an adapter row must be. The list
                // view attaches it itself.
                viewHolder = new ViewHolder();

                LayoutInflater inflater = LayoutInflater.from(getContext());
                convertView = inflater.inflate(R.layout.lisview_item1, parent, false);

                viewHolder.layout1 = convertView.findViewById (R.id.layouttv1);
                viewHolder.layout2 = convertView.findViewById (R.id.layouttv2);
                viewHolder.layout3 = convertView.findViewById (R.id.layouttv3);
                viewHolder.layout4 = convertView.findViewById (R.id.layouttv4);
                viewHolder.layout5 = convertView.findViewById (R.id.layouttv5);

                ViewHolder.setTv1 (viewHolder, convertView.findViewById (R.id.tvlistitem1));
                ViewHolder.setTv2 (viewHolder, convertView.findViewById (R.id.tvlistitem2));
                ViewHolder.setTv3 (viewHolder, convertView.findViewById (R.id.tvlistitem3));
                ViewHolder.setTv4 (viewHolder, convertView.findViewById (R.id.tvlistitem4));
                ViewHolder.setTv5 (viewHolder, convertView.findViewById (R.id.tvlistitem5));

                // Storing the holder as the tag lets a recycled row skip the five findViewById
                // calls.
                convertView.setTag(viewHolder);
            } else {
                // A recycled row already carries the holder that was set when it was first
                // inflated.
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Rows come from the list given to the constructor, which is binaryData or awgData, in
            // index order.
            Data item = getItem(position);

            if (item != null) {
                ViewHolder.getTv1 (viewHolder).setText(item.value1);
                ViewHolder.getTv2 (viewHolder).setText(item.value2);
                ViewHolder.getTv3 (viewHolder).setText(item.value3);
                ViewHolder.getTv4 (viewHolder).setText(item.value4);
                // Binary rows are built with four fields. This sets value5 as it is stored in Data.
                ViewHolder.getTv5 (viewHolder).setText(item.value5);
            }

            return convertView;
        }
    }

    /**
     * A non-static inner class, so getContext in getView resolves to the fragment's getContext. It
     * lists one value string beside one unit label per row.
     */
    public class CustomAdapter extends BaseAdapter {
        /**
         * values and labels are read by the same position. Refresh swaps values but keeps labels.
         */
        public ArrayList<String> values;
        public String[] labels;

        public CustomAdapter(ArrayList<String> values, String[] labels) {
            this.values = values;
            this.labels = labels;
        }

        /**
         * Swaps in the new list and asks the list view to redraw. Passing a list of a different
         * length changes the row count.
         */
        public void Refresh(ArrayList<String> value) {
            this.values = value;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // The row count comes from values. labels is indexed by the same position, so it must
            // be at least as long.
            return values.size();
        }

        @Override
        public Object getItem(int i) {
            // Returns the position as an Integer, not the value string. Callers that need the text
            // read the row's views instead.
            return i;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup viewGroup) {
            View v = convertView;
            if (v == null) {
                // With a null parent, the row layout's own layout parameters are not applied.
                // Recycled views are reused as they are.
                v = LayoutInflater.from(getContext()).inflate(R.layout.listview_item, null);
            }

            TextView textView1 = v.findViewById(R.id.tvlistitem1);
            // tvlistitem1 gets the converted value and tvlistitem2 gets the label. The long-click
            // handler reads the label from tvlistitem2.
            textView1.setText(values.get(position));

            TextView textView2 = v.findViewById(R.id.tvlistitem2);
            textView2.setText(labels[position]);

            return v;
        }
    }


    @Override
    public void onResume() {
        super.onResume();

        // When this flag is set, it is cleared and the existing tabs and selection are kept for
        // this one resume.
        if (prefs.getBoolean("tab4_adshwn")) {
            prefs.setBoolean("tab4_adshwn", false);
        } else {
            // With "default2" set, the tabs come from the per-tab flags in a fixed order.
            // Otherwise the four default converter tabs are used.
            if (prefs.getBoolean("default2")) {
                // Once all tabs are removed, the first tab added becomes selected and runs
                // onTabSelected, which builds the list. If every flag is false, no tab exists and
                // the list keeps its last content.
                tabLayout.removeAllTabs();
                if (prefs.getBoolean("angle")) {
                    // The tab text set here must match a case label in onTabSelected, or selecting
                    // the tab configures nothing.
                    tabLayout.addTab(tabLayout.newTab().setText("Angle").setIcon(Constant.getTabDrawable(getActivity(), R.drawable.anglewhite)));
                }
                if (prefs.getBoolean("data")) {
                    tabLayout.addTab(tabLayout.newTab().setText("Data").setIcon(Constant.getTabDrawable(getActivity(), R.drawable.datawhite)));
                }
                if (prefs.getBoolean("fuel")) {
                    tabLayout.addTab(tabLayout.newTab().setText("Fuel").setIcon(Constant.getTabDrawable(getActivity(), R.drawable.fuelwhite)));
                }
                if (prefs.getBoolean("cooking")) {
                    tabLayout.addTab(tabLayout.newTab().setText("Cooking").setIcon(Constant.getTabDrawable(getActivity(), R.drawable.cookingwhite)));
                }
                if (prefs.getBoolean("illuminance")) {
                    tabLayout.addTab(tabLayout.newTab().setText("Illuminance").setIcon(Constant.getTabDrawable(getActivity(), R.drawable.illuminancewhite)));
                }
                if (prefs.getBoolean("radiation")) {
                    tabLayout.addTab(tabLayout.newTab().setText("Radiation").setIcon(Constant.getTabDrawable(getActivity(), R.drawable.radiationwhite)));
                }
                if (prefs.getBoolean("prefix")) {
                    tabLayout.addTab(tabLayout.newTab().setText("Prefix").setIcon(Constant.getTabDrawable(getActivity(), R.drawable.prefixwhite)));
                }
                if (prefs.getBoolean("binary")) {
                    tabLayout.addTab(tabLayout.newTab().setText("Binary").setIcon(Constant.getTabDrawable(getActivity(), R.drawable.binarywhite)));
                }
                if (prefs.getBoolean("timezone")) {
                    tabLayout.addTab(tabLayout.newTab().setText("Time zone").setIcon(Constant.getTabDrawable(getActivity(), R.drawable.timezonewhite)));
                }
                if (prefs.getBoolean("bloodsugar")) {
                    tabLayout.addTab(tabLayout.newTab().setText("Blood sugar").setIcon(Constant.getTabDrawable(getActivity(), R.drawable.bloodsugarwhite)));
                }
                if (prefs.getBoolean("awg")) {
                    tabLayout.addTab(tabLayout.newTab().setText("AWG").setIcon(Constant.getTabDrawable(getActivity(), R.drawable.awgwhite)));
                }
            } else {
                // Without "default2", only Angle, Data, Fuel and Cooking are offered, and Angle
                // becomes selected.
                tabLayout.removeAllTabs();
                tabLayout.addTab(tabLayout.newTab().setText("Angle").setIcon(Constant.getTabDrawable(getActivity(), R.drawable.anglewhite)));
                tabLayout.addTab(tabLayout.newTab().setText("Data").setIcon(Constant.getTabDrawable(getActivity(), R.drawable.datawhite)));
                tabLayout.addTab(tabLayout.newTab().setText("Fuel").setIcon(Constant.getTabDrawable(getActivity(), R.drawable.fuelwhite)));
                tabLayout.addTab(tabLayout.newTab().setText("Cooking").setIcon(Constant.getTabDrawable(getActivity(), R.drawable.cookingwhite)));
            }
        }
    }

}
