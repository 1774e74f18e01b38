/*
 * Shows a fragment whose sub-tabs are either live converters for temperature, time and speed, or
 * fixed size tables for shoes, clothing, hats and rings. Selecting a tab sets currentCategory and
 * replaces the spinner and list adapters. For a converter it then fills the list by passing the
 * typed number through MainActivity.convtBase from a source unit, and then through convtValue into
 * each unit of the category. Later edits of the number field and new spinner choices repeat that
 * work, hand the fresh strings to the category's CustomAdapter, and store the spinner position in
 * Preference. Table tabs turn parallel string arrays into Data rows shown by MyClassAdapter, and
 * Preference flags read in setTab and onResume decide which tabs exist.
 */
package com.app.unitconverter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.app.unitconverter.files.Constant;
import com.app.unitconverter.files.Data;
import com.app.unitconverter.files.FormatData;
import com.app.unitconverter.files.Living_favorite;
import com.app.unitconverter.files.Preference;
import com.app.unitconverter.files.UnitConverterSetting;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Acts as the OnItemSelectedListener of spinner2, registered in onCreateView, so unit choices in
 * the spinner land in onItemSelected below. The tab listener, the text watcher and the spinner
 * callback all read and write the same fields, chiefly currentCategory and the unit arrays.
 */
public class Tab2 extends Fragment implements AdapterView.OnItemSelectedListener
{
    /**
     * Root of the inflated activity_tab2 layout. Every view field below is looked up inside it in
     * onCreateView, so none of them is set before that call.
     */
    public View rootView;
    /**
     * The sub-tab strip of this fragment's view; the long-click listener reads it as
     * Tab2.this.tabLayout.
     */
    public TabLayout tabLayout;
    /**
     * Category of the selected tab: 0 temperature, 1 time, 2 speed, and 3 to 9 the size tables in
     * tab order from Shoes-men to Ring. The text watcher and onItemSelected recompute only for 0
     * to 2, so on table tabs typing or spinner changes do nothing. It starts at 0 and changes only
     * in onTabSelected.
     */
    public int currentCategory = 0;
    /**
     * Five header cells above the list. Table tabs write column titles into them, and converter
     * tabs hide their parent row.
     */
    public TextView tv1,tv2,tv3,tv4,tv5;
    /**
     * Header row holding tv1 to tv5; visible only on table tabs.
     */
    public LinearLayout lineartext;
    public LinearLayout linerlayout2;
    /**
     * Divider line under the header, shown and hidden together with lineartext.
     */
    public View SplitLine_hor2;
    /**
     * Shared list: it holds a CustomAdapter on converter tabs and a MyClassAdapter on table tabs,
     * swapped on each tab selection.
     */
    public ListView listview2;
    /**
     * Number to convert. Its text goes through Double.parseDouble, so on converter tabs the
     * watcher keeps it from staying "", "-", "." or "-.".
     */
    public EditText edtnumber2;
    /**
     * Source unit picker. Its selected label is the unit the typed number is read in, except in
     * onTabSelected, which uses index 0 of the unit array.
     */
    public Spinner spinner2;
    /**
     * Stores spinner positions per category and the tab on/off flags read by setTab and onResume.
     */
    public Preference preference;
    /**
     * Spinner adapters over the unit arrays; the long-click handler maps a unit label back to a
     * spinner position through them. Each is rebuilt on every selection of its tab.
     */
    public ArrayAdapter<String> tempAdapter, timeAdapter, speedAdapter;
    /**
     * List adapters pairing converted values with unit labels. They stay null until their tab is
     * first selected, which is why every Refresh call is guarded by a null check.
     */
    public CustomAdapter tempListAdapter,timeListAdapter,speedListAdapter;
    /**
     * Default unit lists; onCreateView replaces all three by locale before setTab runs. The labels
     * themselves are passed to convtBase and convtValue, and row i of a converter list is always
     * unit i of its array.
     */
    public String[] tempUnit = {"°C", "°F", "K", "°R", "°Ré"};
    public String[] timeUnit = {"sec","min","hour","day","week","month","year","ms"};
    public String[] speedUnit = {"m/s","ft/s","km/s","m/min","ft/min","km/min","km/h","mi/h (mph)","knot","mach","Beaufort","min/km","min/mile"};
    /**
     * Men's shoe table as five parallel arrays (US, UK/AU, EU, inch, mm). Row i of the table is
     * element i of each array, so all five must keep the same order and at least the US array's
     * length. A "-" entry is shown as the cell text and keeps later entries on their rows. Row 0,
     * for example, reads 3½, 2, 35, 8½, 215.
     */
    public String[] shoesmenusunit = {"3½", "4", "4½", "5", "5½","6", "6½", "7", "7½", "8","8½", "9", "9½", "10", "10½","11", "11½", "12", "12½", "13","13½","14"};
    public String[] shoesmenukunit = {"2", "3", "3½", "4", "4½","5", "5½", "6", "6½", "7","7½", "8", "8½", "9", "9½","10", "10½", "11", "11½", "12","12½","13"};
    public String[] shoesmeneunit = {"35", "36", "-", "37", "38", "-", "39", "-", "40", "41", "-", "42", "43", "-", "44", "45", "-", "46", "47", "-", "48", "49"};
    public String[] shoesmeninchunit = {"8½", "8⅝", "8⅞", "9", "9¼", "9⅜", "9⅝", "9⅞", "10", "10¼", "10⅜", "10⅝", "10⅞", "11", "11¼","11⅜", "11⅝", "11⅞", "12", "12¼", "12⅜", "12⅝"};
    public String[] shoesmenmmunit = {"215", "220", "225", "230", "235", "240", "245", "250", "255", "260", "265", "270", "275", "280", "285", "290", "295", "300", "305", "310", "315", "320"};
    /**
     * Women's shoe table in the same parallel layout (US, UK, EU, inch, mm), with sixteen rows;
     * the loop bound is shoeswomenusunit.length.
     */
    public String[] shoeswomenusunit = {"5", "5½","6", "6½", "7","7½", "8", "8½", "9","9½", "10", "10½", "12","13","14","15½"};
    public String[] shoeswomenukunit = {"2½", "3", "3½","4", "4½", "5", "5½", "6", "6½","7", "7½", "8", "9½","10½","11½","13"};
    public String[] shoeswomeneunit = {"35", "35½", "36", "37", "37½", "38", "38½", "39", "40", "41","42","43","44","45","46½","48½"};
    public String[] shoeswomeninchunit = {"9", "9⅛", "9¼","9⅜", "9½","9⅝", "9¾", "9⅞", "10", "10⅛","10¼", "10½", "10¾", "11", "11¼","11½"};
    public String[] shoeswomenmmunit = {"22.8", "23.1", "23.5", "23.8", "24.1","24.5", "24.8", "25.1", "25.4", "25.7","26.0", "26.7", "27.3", "27.9", "28.6","29.2"};
    /**
     * Kids' shoe table (US, UK/AU, EU, inch, mm). Here "-" appears in the EU, inch and mm columns
     * at different rows per column, so alignment depends on every array keeping its placeholders.
     */
    public String[] shoeskidsusunit = {"3", "3½","4", "4½", "5","5½", "6", "6½", "7","7½", "8", "8½", "9","9½","10","10½", "11","11½","12","12½","13","13½"};
    public String[] shoeskidsukunit = {"2½","3","3½","4","4½", "5","5½", "6", "6½", "7","7½", "8", "8½", "9","9½","10","10½", "11","11½","12","12½","13"};
    public String[] shoeskidseunit = {"19", "-","20","-","21","22","-","23","24","-","25","26","-","27","28","-","29","-","30","31","-","32"};
    public String[] shoeskidsinchunit = {"4", "4⅛", "4⅜","4½", "4¾", "5", "5⅛", "5⅜", "5½", "5¾","5⅞", "6⅛", "6¼", "6½", "6⅝","-","6⅞","-","7⅛","7¼","7½","7⅝"};
    public String[] shoeskidsmmunit = {"100", "105", "110", "115", "120","125", "130", "135", "140", "145","150", "155", "160", "165", "170","-","175","-", "180","185","190","195"};
    /**
     * Men's clothing table with columns US, UK, FR, IT and letter size in that order. The letter
     * column repeats S, M and L across neighbouring rows.
     */
    public String[] clothesmenusunit = {"30", "32","34","36","38","40","42","44","46","48","50"};
    public String[] clothesmenkunit = {"30", "32","34","36","38","40","42","44","46","48","50"};
    public String[] clothesmenfunit = {"40","42","44","46","48","50","52","54","56","58","60"};
    public String[] clothesmenitunit = {"40", "42","44","46","48","50","52","54","56","58","60"};
    public String[] clothesmenunit = {"XXS", "XS","S","S","M","M","L","L","XL", "XXL", "XXXL"};
    /**
     * Women's clothing table with columns US, UK, FR, DE and letter size, eleven rows.
     */
    public String[] clotheswomenusunit = {"0", "2","4","6","8","10","12","14","16","18","20"};
    public String[] clotheswomenkunit = {"2", "4","6","8","10","12","14","16","18","20","22"};
    public String[] clotheswomenfunit = {"32","34","36","38","40","42","44","46","48","50","52"};
    public String[] clotheswomendeunit = {"28","30","32","34","36","38","40","42","44","46","48"};
    public String[] clotheswomenunit = {"XS", "S","S","M","M","L","L","XL", "XL","XXL", "XXXL"};
    /**
     * Hat table with columns US, UK, FR, inch and cm, seventeen rows (cm 48 to 64).
     */
    public String[] hatusunit = {"6", "6⅛","6¼","6⅜","6½","6⅝","6¾","6⅞","7","7⅛","7¼","7⅜","7½","7⅝","7¾","7⅞","8"};
    public String[] hatkunit = {"5⅞", "6","6⅛","6¼","6⅜","6½","6⅝","6¾","6⅞","7","7⅛","7¼","7⅜", "7½","7⅝","7¾","7⅞"};
    public String[] hatfunit = {"½", "1","1½","2","2½","3","3½","4","4½","5","5½","6","6½","7","7½","8","8½"};
    public String[] hatinchunit = {"18¾", "19⅛","19½","19⅞","20½","21","21¼","21½","21⅞","22¼","22⅝","23","23½","23⅞","24¼","24⅝","25"};
    public String[] hatcmunit = {"48","49","50","51","52","53","54","55","56","57","58","59","60","61","62","63","64"};
    /**
     * Ring table with columns US, UK, IT.NL, circumference and diameter in mm, eighteen rows.
     */
    public String[] ringusunit = {"4½", "5","5½","6","6½","7","7½","8","8½","9","9½","10","10½","11","11½","12","12½","13"};
    public String[] ringkunit = {"I½", "J½","L","M","N","O","P","Q","Q½","R½","S½","T½","U½","V½","W½","Y","Z","Z+1"};
    public String[] ringitunit = {"8", "9½","10½","11½","13","14½","16","17","18½","19½","21","22","23½","25","26½","27½","28½","30"};
    public String[] ringcircunit = {"48", "49","51","52","53","55","56","57","58","59","61","62","63","65","66","68","69","70"};
    public String[] ringdiaunit = {"15.27", "15.70","16.10","16.51","16.92","17.35","17.75","18.19","18.53","18.89","19.41","19.84","20.20","20.68","21.08","21.49","21.89","22.33"};
    /**
     * Row caches, one per table. Each is created empty in onCreateView and filled on the first
     * selection of its tab; later selections reuse the rows.
     */
    public ArrayList<Data> shoesMenData,shoesWomenData,shoesKidsData,clothingMenData,clothingWomenData,hatData,ringData;
    /**
     * Scratch reference reused while building rows. Each new Data is added to a list, so this
     * field only keeps the last row built.
     */
    public Data data;
    /**
     * Table adapters, recreated on every selection of their tab over the cached row list.
     */
    public MyClassAdapter shoesmenAdapter,shoeswomenAdapter,shoeskidsAdapter,clothesmenAdapter,clothesWomenAdapter,hatAdapter,ringAdapter;
    /**
     * Row with the number field and spinner (R.id.linerlayout2); visible on converter tabs and
     * gone on table tabs.
     */
    public LinearLayout inputRow;

    /**
     * Makes the favourite action visible and the reset action hidden for this fragment;
     * onOptionsItemSelected handles the favourite and settings items.
     */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater)
    {
        // Inflates through the activity's MenuInflater rather than the one passed in.
        getActivity().getMenuInflater().inflate(R.menu.menu, menu);
        menu.findItem(R.id.action_fav).setVisible(true);
        menu.findItem(R.id.action_reset).setVisible(false);
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Without this call the fragment would not receive onCreateOptionsMenu or
        // onOptionsItemSelected.
        setHasOptionsMenu(true);

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(R.layout.activity_tab2, container, false);

        tabLayout = rootView.findViewById(R.id.tab2layout);
        tv1 = rootView.findViewById(R.id.tv1);
        tv2 = rootView.findViewById(R.id.tv2);
        tv3 = rootView.findViewById(R.id.tv3);
        tv4 = rootView.findViewById(R.id.tv4);
        tv5 = rootView.findViewById(R.id.tv5);
        lineartext = rootView.findViewById(R.id.lineartext);
        SplitLine_hor2 = rootView.findViewById(R.id.SplitLine_hor2);
        // The TabLayout's first child is the strip that holds the tab views. It is cast to
        // LinearLayout so dividers can be drawn between tabs.
        LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
        tabStrip.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // A 1×1 black shape serves as the divider. With SHOW_DIVIDER_MIDDLE and zero padding it
        // draws a one-pixel line between neighbouring tabs, from the top of the strip to the
        // bottom.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.BLACK);
        drawable.setSize(1, 1);
        tabStrip.setDividerPadding(0);
        tabStrip.setDividerDrawable(drawable);

        edtnumber2 = rootView.findViewById(R.id.edtnumber2);

        // New empty caches on each onCreateView, so the table rows are rebuilt once per created
        // view.
        shoesMenData = new ArrayList<>();
        shoesWomenData = new ArrayList<>();
        shoesKidsData = new ArrayList<>();
        clothingMenData = new ArrayList<>();
        clothingWomenData = new ArrayList<>();
        hatData = new ArrayList<>();
        ringData = new ArrayList<>();

        inputRow = rootView.findViewById(R.id.linerlayout2);

        // One Preference instance, used for spinner positions and for the tab flags in setTab and
        // onResume.
        preference = new Preference(getActivity());
        // In every category, index 0 of the unit array is the unit the text field is read in when
        // a tab opens, because onTabSelected calls convtBase(unit[0], inputValue). The locale therefore
        // decides the starting unit. For "us", the first temperature unit is °F, so an input of 32
        // is read as 32 °F.
        String locale = Constant.getLocale(getContext());
        // For "gb", "au" and "gr" the temperature list has six units, adding "Gas mark" after the
        // other five, so the converter list and the spinner show six rows.
        if (locale.equals("gb") || locale.equals("au") || locale.equals("gr")) {
            tempUnit = new String[]{"°C", "°F", "K", "°R", "°Ré", "Gas mark"};
        } else if (locale.equals("us")) {
            tempUnit = new String[]{"°F", "°C", "K", "°R", "°Ré"};
        } else
            tempUnit = new String[]{"°C", "°F", "K", "°R", "°Ré"};

        // Time units by locale. "jp" starts with a fixed label and then the string resources. "de"
        // puts "μs" and "ms" first, nine units in all. Every other locale gets eight units
        // starting with "ms".
        if (locale.equals("jp")) {
            timeUnit = new String[]{"ミリ秒", getString(R.string.unit_sec), getString(R.string.unit_min), getString(R.string.unit_hour), getString(R.string.unit_day), getString(R.string.unit_week), getString(R.string.unit_month), getString(R.string.unit_year)};
        } else if (locale.equals("de")) {
            timeUnit = new String[]{"μs", "ms", getString(R.string.unit_sec), getString(R.string.unit_min), getString(R.string.unit_hour), getString(R.string.unit_day), getString(R.string.unit_week), getString(R.string.unit_month), getString(R.string.unit_year)};
        } else
            timeUnit = new String[]{"ms", getString(R.string.unit_sec), getString(R.string.unit_min), getString(R.string.unit_hour), getString(R.string.unit_day), getString(R.string.unit_week), getString(R.string.unit_month), getString(R.string.unit_year)};

        // For "us" the speed list starts with ft/s, uses the label "mph", and puts "min/mile"
        // before "min/km". Otherwise m/s leads and the label is "mi/h (mph)".
        if (locale.equals("us")) {
            speedUnit = new String[]{"ft/s", "m/s", "km/s", "ft/min", "m/min", "km/min", "mph", "km/h", "knot", "mach", "Beaufort", "min/mile", "min/km"};
        } else
            speedUnit = new String[]{"m/s", "ft/s", "km/s", "m/min", "ft/min", "km/min", "km/h", "mi/h (mph)", "knot", "mach", "Beaufort", "min/km", "min/mile"};
        // Unselected tab text is light blue and the selected tab's text is red, matching the icon
        // tints set in onTabSelected and onTabUnselected.
        tabLayout.setTabTextColors(ContextCompat.getColor(getActivity(), R.color.colorlightblue), ContextCompat.getColor(getActivity(), R.color.colorred));
        listview2 = rootView.findViewById(R.id.listview2);
        spinner2 = rootView.findViewById(R.id.spinner2);
        // Long-pressing a row of a converter list makes that row's unit the source unit in the
        // spinner.
        listview2.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id)
            {
                // In CustomAdapter rows tvlistitem2 holds the unit label, so this is the label of
                // the pressed row.
                String longClickStr = ((TextView)view.findViewById(R.id.tvlistitem2)).getText().toString();
                final TabLayout tabLayout = Tab2.this.tabLayout;
                // The selected tab's title decides which spinner adapter the label is looked up
                // in. Table tab titles match no case, so a long press on a table row changes
                // nothing.
                String title = tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getText().toString();
                switch (title)
                {
                    case "Temp":
                        // setSelection changes the spinner position, which leads to
                        // onItemSelected; there the list is recomputed for the new source unit and
                        // the position is saved.
                        spinner2.setSelection(tempAdapter.getPosition(longClickStr));
                        break;
                    case "Time":
                        spinner2.setSelection(timeAdapter.getPosition(longClickStr));
                        break;
                    case "Speed":
                        spinner2.setSelection(speedAdapter.getPosition(longClickStr));
                        break;
                }

                // Returning false leaves the long press unconsumed.
                return false;
            }
        });

        // Initial spinner adapter for temperature, set before any tab exists; onTabSelected
        // replaces it.
        tempAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, tempUnit);
        tempAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner2.setAdapter(tempAdapter);
        // The fragment itself is the selection listener, see onItemSelected.
        spinner2.setOnItemSelectedListener(this);
        // Plain unit list shown until the first tab selection swaps in a CustomAdapter.
        ArrayAdapter<String> listAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, tempUnit);
        listview2.setAdapter(listAdapter);
        // Read once here. The tab listener and text watcher below use this captured value, while
        // onItemSelected reads MainActivity.digitKind afresh on each call.
        final int digitKind = MainActivity.digitKind;
        // Locale.setDefault changes the default locale for the whole process. All later
        // default-locale formatting and parsing then follow US rules, not only this fragment's.
        if (digitKind > 0)
            Locale.setDefault(Locale.US);

        // setTab adds tabs after this listener is registered. TabLayout selects the first tab
        // added to an empty strip, so onTabSelected runs for it and fills the list.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            public void onTabSelected(@NonNull TabLayout.Tab tab) {
                // Tints the selected tab's icon red; onTabUnselected sets it back to light blue.
                // The icon comes from setTab or onResume.
                tab.getIcon().setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorred), PorterDuff.Mode.SRC_IN);
                final MainActivity activity = (MainActivity) getActivity();
                // The value is read before the empty-field check below. Setting the text to "0"
                // later does not change inputValue for this call.
                double inputValue = Double.parseDouble(edtnumber2.getText().toString());
                // Dispatches on the tab's text, so these case labels must match the texts given in
                // setTab and onResume exactly.
                switch (String.valueOf(tab.getText())) {
                    case "Temp":
                        // Converter tabs publish a key for the current category in
                        // MainActivity.selectedTab; table tabs leave it unchanged.
                        MainActivity.selectedTab = "tab_temperature";
                        // Must be set before the adapters change, since the spinner callback that
                        // follows picks its branch by currentCategory.
                        currentCategory = 0;
                        lineartext.setVisibility(View.GONE);
                        SplitLine_hor2.setVisibility(View.GONE);
                        // Temperature input accepts a sign and a decimal point. Time and speed
                        // switch to TYPE_CLASS_NUMBER with the decimal flag, which takes digits and
                        // a decimal point but no sign.
                        edtnumber2.setKeyListener(new DigitsKeyListener(true, true));
                        inputRow.setVisibility(View.VISIBLE);
                        // A new ArrayAdapter is made over the current tempUnit array, which has
                        // five or six entries depending on locale.
                        tempAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, tempUnit);
                        tempAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinner2.setAdapter(tempAdapter);
                        ArrayList<String> tempValues = new ArrayList<String>();
                        if (edtnumber2.getText().toString().equals(""))
                            edtnumber2.setText("0");
                        // Every row is computed from one base value: convtBase reads inputValue in
                        // tempUnit[0], then convtValue gives it in tempUnit[i]. With six units,
                        // six strings are built, and string i is later shown beside tempUnit[i].
                        for (int i = 0; i < tempUnit.length; i++) {
                            tempValues.add(FormatData.parse(activity.convtValue(tempUnit[i], activity.convtBase(tempUnit[0], inputValue)),
                                    digitKind));
                        }
                        // Values and labels are paired by index, so tempValues must have no more
                        // entries than tempUnit.
                        tempListAdapter = new CustomAdapter(tempValues, tempUnit);
                        listview2.setAdapter(tempListAdapter);
                        tempListAdapter.notifyDataSetChanged();
                        // Restores the saved source unit. When this changes the spinner position,
                        // onItemSelected recomputes the list from that unit. The list adapter is
                        // already set at that point, so its Refresh reaches the new adapter.
                        spinner2.setSelection(preference.getPosition("temp_spin", tempUnit));
                        break;

                    case "Time":
                        MainActivity.selectedTab = "tab_time";
                        currentCategory = 1;
                        lineartext.setVisibility(View.GONE);
                        SplitLine_hor2.setVisibility(View.GONE);
                        // Input type is switched here; the temperature branch uses a key listener
                        // instead.
                        edtnumber2.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        inputRow.setVisibility(View.VISIBLE);
                        timeAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, timeUnit);
                        timeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinner2.setAdapter(timeAdapter);
                        ArrayList<String> timeValues = new ArrayList<String>();
                        if (edtnumber2.getText().toString().equals(""))
                            edtnumber2.setText("0");
                        for (int i = 0; i < timeUnit.length; i++) {
                            timeValues.add(FormatData.parse(activity.convtValue(timeUnit[i], activity.convtBase(timeUnit[0], inputValue)),
                                    digitKind));
                        }
                        timeListAdapter = new CustomAdapter(timeValues, timeUnit);
                        listview2.setAdapter(timeListAdapter);
                        timeListAdapter.notifyDataSetChanged();
                        // Time uses getPosition with the unit array, while speed below uses
                        // getInteger with the stored index only.
                        spinner2.setSelection(preference.getPosition("time_spin", timeUnit));
                        break;

                    case "Speed":
                        MainActivity.selectedTab = "tab_speed";
                        currentCategory = 2;
                        lineartext.setVisibility(View.GONE);
                        SplitLine_hor2.setVisibility(View.GONE);
                        edtnumber2.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                        inputRow.setVisibility(View.VISIBLE);
                        speedAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item, speedUnit);
                        speedAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        spinner2.setAdapter(speedAdapter);
                        ArrayList<String> speedValues = new ArrayList<String>();
                        if (edtnumber2.getText().toString().equals(""))
                            edtnumber2.setText("0");
                        for (int i = 0; i < speedUnit.length; i++) {
                            speedValues.add(FormatData.parse(activity.convtValue(speedUnit[i], activity.convtBase(speedUnit[0], inputValue)),
                                    digitKind));
                        }
                        speedListAdapter = new CustomAdapter(speedValues, speedUnit);
                        listview2.setAdapter(speedListAdapter);
                        speedListAdapter.notifyDataSetChanged();
                        // Restores the speed spinner by the plain index stored under "speed_spin",
                        // as written by onItemSelected.
                        spinner2.setSelection(preference.getInteger("speed_spin"));
                        break;

                    // Table tabs hide the input row (inputRow) and show the five-column header
                    // in tv1 to tv5. The header order must match the order of the Data constructor
                    // arguments below.
                    case "Shoes-men":
                        // Table tabs set a category of 3 or more, which makes the text watcher and
                        // onItemSelected skip them.
                        currentCategory = 3;
                        lineartext.setVisibility(View.VISIBLE);
                        tv1.setText("US");
                        tv2.setText("UK/AU");
                        tv3.setText("EU");
                        tv4.setText("inch");
                        tv5.setText("mm");
                        SplitLine_hor2.setVisibility(View.VISIBLE);
                        inputRow.setVisibility(View.GONE);
                        // Rows are built only while the cache is empty, so the arrays are read
                        // once per created view. For i = 0 the row is Data("3½", "2", "35", "8½",
                        // "215").
                        if (shoesMenData.size() == 0) {
                            for (int i = 0; i < shoesmenusunit.length; i++) {
                                data = new Data(shoesmenusunit[i],
                                        shoesmenukunit[i],
                                        shoesmeneunit[i],
                                        shoesmeninchunit[i],
                                        shoesmenmmunit[i]);
                                shoesMenData.add(data);
                            }
                        }
                        // The second argument is a view id passed to ArrayAdapter. getView below
                        // inflates lisview_item1 itself, so the rows show the five cells from that
                        // layout.
                        shoesmenAdapter = new MyClassAdapter(getActivity(), R.id.tvlistitem1, shoesMenData);
                        listview2.setAdapter(shoesmenAdapter);
                        shoesmenAdapter.notifyDataSetChanged();
                        break;

                    case "Shoes-women":
                        currentCategory = 4;
                        lineartext.setVisibility(View.VISIBLE);
                        tv1.setText("US");
                        tv2.setText("UK");
                        tv3.setText("EU");
                        tv4.setText("inch");
                        tv5.setText("mm");
                        SplitLine_hor2.setVisibility(View.VISIBLE);
                        inputRow.setVisibility(View.GONE);
                        if (shoesWomenData.size() == 0) {
                            for (int i = 0; i < shoeswomenusunit.length; i++) {
                                data = new Data(shoeswomenusunit[i],
                                        shoeswomenukunit[i],
                                        shoeswomeneunit[i],
                                        shoeswomeninchunit[i],
                                        shoeswomenmmunit[i]);
                                shoesWomenData.add(data);
                            }
                        }
                        shoeswomenAdapter = new MyClassAdapter(getActivity(), R.id.tvlistitem1, shoesWomenData);
                        listview2.setAdapter(shoeswomenAdapter);
                        shoeswomenAdapter.notifyDataSetChanged();
                        break;

                    case "Shoes-kids":
                        currentCategory = 5;
                        lineartext.setVisibility(View.VISIBLE);
                        tv1.setText("US");
                        tv2.setText("UK/AU");
                        tv3.setText("EU");
                        tv4.setText("inch");
                        tv5.setText("mm");
                        SplitLine_hor2.setVisibility(View.VISIBLE);
                        inputRow.setVisibility(View.GONE);
                        // Clears the list before the kids' rows are built and attached.
                        listview2.setAdapter(null);
                        if (shoesKidsData.size() == 0) {
                            for (int i = 0; i < shoeskidsusunit.length; i++) {
                                data = new Data(shoeskidsusunit[i],
                                        shoeskidsukunit[i],
                                        shoeskidseunit[i],
                                        shoeskidsinchunit[i],
                                        shoeskidsmmunit[i]);
                                shoesKidsData.add(data);
                            }
                        }
                        shoeskidsAdapter = new MyClassAdapter(getActivity(), R.id.tvlistitem1, shoesKidsData);
                        listview2.setAdapter(shoeskidsAdapter);
                        shoeskidsAdapter.notifyDataSetChanged();
                        break;

                    case "Clothing-men":
                        currentCategory = 6;
                        lineartext.setVisibility(View.VISIBLE);
                        tv1.setText("US");
                        tv2.setText("UK");
                        tv3.setText("FR");
                        tv4.setText("IT");
                        tv5.setText("S-M-L");
                        SplitLine_hor2.setVisibility(View.VISIBLE);
                        inputRow.setVisibility(View.GONE);
                        if (clothingMenData.size() == 0) {
                            for (int i = 0; i < clothesmenusunit.length; i++) {
                                data = new Data(clothesmenusunit[i],
                                        clothesmenkunit[i],
                                        clothesmenfunit[i],
                                        clothesmenitunit[i],
                                        clothesmenunit[i]);
                                clothingMenData.add(data);
                            }
                        }
                        clothesmenAdapter = new MyClassAdapter(getActivity(), R.id.tvlistitem1, clothingMenData);
                        listview2.setAdapter(clothesmenAdapter);
                        clothesmenAdapter.notifyDataSetChanged();
                        break;

                    case "Clothing-women":
                        currentCategory = 7;
                        lineartext.setVisibility(View.VISIBLE);
                        tv1.setText("US");
                        tv2.setText("UK");
                        tv3.setText("FR");
                        tv4.setText("DE");
                        tv5.setText("S-M-L");
                        SplitLine_hor2.setVisibility(View.VISIBLE);
                        inputRow.setVisibility(View.GONE);
                        if (clothingWomenData.size() == 0) {
                            for (int i = 0; i < clotheswomenusunit.length; i++) {
                                data = new Data(clotheswomenusunit[i],
                                        clotheswomenkunit[i],
                                        clotheswomenfunit[i],
                                        clotheswomendeunit[i],
                                        clotheswomenunit[i]);
                                clothingWomenData.add(data);
                            }
                        }
                        clothesWomenAdapter = new MyClassAdapter(getActivity(), R.id.tvlistitem1, clothingWomenData);
                        listview2.setAdapter(clothesWomenAdapter);
                        clothesWomenAdapter.notifyDataSetChanged();
                        break;

                    case "Hat":
                        currentCategory = 8;
                        lineartext.setVisibility(View.VISIBLE);
                        tv1.setText("US");
                        tv2.setText("UK");
                        tv3.setText("FR");
                        tv4.setText("inch");
                        tv5.setText("cm");
                        SplitLine_hor2.setVisibility(View.VISIBLE);
                        inputRow.setVisibility(View.GONE);
                        if (hatData.size() == 0) {
                            for (int i = 0; i < hatusunit.length; i++) {
                                data = new Data(hatusunit[i],
                                        hatkunit[i],
                                        hatfunit[i],
                                        hatinchunit[i],
                                        hatcmunit[i]);
                                hatData.add(data);
                            }
                        }
                        hatAdapter = new MyClassAdapter(getActivity(), R.id.tvlistitem1, hatData);
                        listview2.setAdapter(hatAdapter);
                        hatAdapter.notifyDataSetChanged();
                        break;

                    case "Ring":
                        currentCategory = 9;
                        lineartext.setVisibility(View.VISIBLE);
                        tv1.setText("US");
                        tv2.setText("UK");
                        tv3.setText("IT.NL");
                        tv4.setText("cir(mm)");
                        tv5.setText("dia(mm)");
                        SplitLine_hor2.setVisibility(View.VISIBLE);
                        inputRow.setVisibility(View.GONE);
                        if (ringData.size() == 0) {
                            for (int i = 0; i < ringusunit.length; i++) {
                                data = new Data(ringusunit[i],
                                        ringkunit[i],
                                        ringitunit[i],
                                        ringcircunit[i],
                                        ringdiaunit[i]);
                                ringData.add(data);
                            }
                        }
                        ringAdapter = new MyClassAdapter(getActivity(), R.id.tvlistitem1, ringData);
                        listview2.setAdapter(ringAdapter);
                        ringAdapter.notifyDataSetChanged();
                        break;
                }
            }

            // Resets the icon tint of the tab being left.
            public void onTabUnselected(@NonNull TabLayout.Tab tab)
            {
                tab.getIcon().setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorlightblue), PorterDuff.Mode.SRC_IN);
            }

            // Empty, so tapping the selected tab again does not recompute the list.
            public void onTabReselected(@NonNull TabLayout.Tab tab) {

            }
        });
        // Recomputes the converter list on every edit of the number field.
        edtnumber2.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Runs synchronously inside setText calls too, including the ones it makes itself, so
            // each branch must leave the field parseable before its loop reads it.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                double baseValue;
                final MainActivity activity = (MainActivity) getActivity();
                // Categories 3 to 9 fall through all branches, so typing on a table tab changes
                // nothing.
                if (currentCategory == 0) {
                    MainActivity.selectedTab = "tab_temperature";
                    ArrayList<String> tempValues = new ArrayList<String>();
                    // Partial input such as "", "-", "." or "-." gets a 0 ("0", "-0", "0.",
                    // "-0.") so Double.parseDouble gets a number. setText fires this watcher again,
                    // so the list is computed for 0 in both the outer and inner call. The cursor
                    // then goes to the end, so the next digit typed follows.
                    if (edtnumber2.getText().toString().equals("") ||
                            edtnumber2.getText().toString().equals("-") ||
                            edtnumber2.getText().toString().equals(".") ||
                            edtnumber2.getText().toString().equals("-.")) {
                        edtnumber2.setText(edtnumber2.getText().toString().replaceFirst("\\.?$", "0$0"));
                        edtnumber2.setSelection(edtnumber2.length());
                    }
                    // Here the source unit is the spinner's selected label, not index 0. baseValue
                    // is the same in each pass, since neither the text nor the spinner changes
                    // inside the loop.
                    for (int i = 0; i < tempUnit.length; i++) {
                        baseValue = activity.convtBase(spinner2.getSelectedItem().toString(), Double.parseDouble(edtnumber2.getText().toString()));
                        tempValues.add(FormatData.parse(activity.convtValue(tempUnit[i], baseValue), digitKind));

                    }
                    // Null until the Temp tab is first selected. Refresh replaces the value list
                    // and keeps the unit labels.
                    if (tempListAdapter != null)
                        tempListAdapter.Refresh(tempValues);
                }
                else if (currentCategory == 1)
                {
                    MainActivity.selectedTab = "tab_time";
                    ArrayList<String> timeValues = new ArrayList<String>();
                    if (edtnumber2.getText().toString().equals("") ||
                            edtnumber2.getText().toString().equals("-") ||
                            edtnumber2.getText().toString().equals(".") ||
                            edtnumber2.getText().toString().equals("-.")) {
                        edtnumber2.setText(edtnumber2.getText().toString().replaceFirst("\\.?$", "0$0"));
                        edtnumber2.setSelection(edtnumber2.length());
                    }
                    for (int i = 0; i < timeUnit.length; i++) {
                        baseValue = activity.convtBase(spinner2.getSelectedItem().toString(), Double.parseDouble(edtnumber2.getText().toString()));
                        timeValues.add(FormatData.parse(activity.convtValue(timeUnit[i], baseValue), digitKind));

                    }
                    // Same guard for time: without a Time selection the adapter is still null.
                    if (timeListAdapter != null)
                        timeListAdapter.Refresh(timeValues);
                }
                else if (currentCategory == 2) {
                    MainActivity.selectedTab = "tab_speed";
                    ArrayList<String> speedValues = new ArrayList<String>();
                    if (edtnumber2.getText().toString().equals("") ||
                            edtnumber2.getText().toString().equals("-") ||
                            edtnumber2.getText().toString().equals(".") ||
                            edtnumber2.getText().toString().equals("-.")) {
                        edtnumber2.setText(edtnumber2.getText().toString().replaceFirst("\\.?$", "0$0"));
                        edtnumber2.setSelection(edtnumber2.length());
                    }
                    for (int i = 0; i < speedUnit.length; i++) {
                        baseValue = activity.convtBase(spinner2.getSelectedItem().toString(), Double.parseDouble(edtnumber2.getText().toString()));
                        speedValues.add(FormatData.parse(activity.convtValue(speedUnit[i], baseValue), digitKind));

                    }
                    if (speedListAdapter != null)
                        speedListAdapter.Refresh(speedValues);
                }
            }

            public void afterTextChanged(Editable s) {
            }
        });
        // Building the tabs here selects the first one, which runs onTabSelected and fills the
        // list; onResume may rebuild the tabs again right after.
        setTab();
        return rootView;
    }

    /**
     * Called when the spinner position changes, whether from a tap, from setSelection in
     * onTabSelected, or from the long-click handler. It recomputes the list with the chosen label
     * as the source unit and saves the position for the category.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The label of the chosen item, passed straight to convtBase as the source unit.
        String selecttext = parent.getItemAtPosition(position).toString();
        final MainActivity activity = (MainActivity) getActivity();
        double baseValue;
        // Read afresh here, unlike the copy captured in onCreateView.
        final int digitKind = MainActivity.digitKind;
        if (digitKind > 0)
            Locale.setDefault(Locale.US);

        if (currentCategory == 0) {
            MainActivity.selectedTab = "tab_temperature";
            ArrayList<String> tempValues = new ArrayList<String>();
            // Only the empty case is padded here. setText runs the text watcher, which recomputes
            // the list once before this branch does so again.
            if (edtnumber2.getText().toString().equals(""))
                edtnumber2.setText("0");
            for (int i = 0; i < tempUnit.length; i++) {
                baseValue = activity.convtBase(selecttext, Double.parseDouble(edtnumber2.getText().toString()));
                tempValues.add(FormatData.parse(activity.convtValue(tempUnit[i], baseValue), digitKind));
            }
            if (tempListAdapter != null)
                tempListAdapter.Refresh(tempValues);
            // Saves the chosen position under a per-category key that onTabSelected reads back.
            preference.setInteger("temp_spin", position);
        }
        else if (currentCategory == 1) {
            MainActivity.selectedTab = "tab_time";
            ArrayList<String> timeValues = new ArrayList<String>();
            if (edtnumber2.getText().toString().equals(""))
                edtnumber2.setText("0");
            for (int i = 0; i < timeUnit.length; i++) {
                baseValue = activity.convtBase(selecttext, Double.parseDouble(edtnumber2.getText().toString()));
                timeValues.add(FormatData.parse(activity.convtValue(timeUnit[i], baseValue), digitKind));
            }
            if (timeListAdapter != null)
                timeListAdapter.Refresh(timeValues);
            preference.setInteger("time_spin", position);
        }
        else if (currentCategory == 2) {
            MainActivity.selectedTab = "tab_speed";
            ArrayList<String> speedValues = new ArrayList<String>();
            if (edtnumber2.getText().toString().equals(""))
                edtnumber2.setText("0");
            for (int i = 0; i < speedUnit.length; i++) {
                baseValue = activity.convtBase(selecttext, Double.parseDouble(edtnumber2.getText().toString()));
                speedValues.add(FormatData.parse(activity.convtValue(speedUnit[i], baseValue), digitKind));
            }
            if (speedListAdapter != null)
                speedListAdapter.Refresh(speedValues);
            preference.setInteger("speed_spin", position);
        }
    }

    /**
     * Opens the favourites screen or the settings screen for those two items.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_fav) {
            startActivity(new Intent(getActivity(), Living_favorite.class));
        }
        if (item.getItemId() == R.id.action_setting) {
            startActivity(new Intent(getActivity(), UnitConverterSetting.class));
        }
        // Returns true for every item, so the event is reported as handled even for items other
        // than these two.
        return true;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Another interface callback
    }

    /**
     * Static ArrayAdapter for the five-column table rows; it needs no fragment state and gets its
     * Context from the caller.
     */
    public static class MyClassAdapter extends ArrayAdapter<Data> {

        public MyClassAdapter(Context context, int resource, ArrayList<Data> objects) {
            super(context, resource, objects);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Get the data item for this position
            Data data = getItem(position);
            // Check if an existing view is being reused, otherwise inflate the view
            ViewHolder viewHolder;
            // New rows inflate lisview_item1 and keep their five TextViews in a ViewHolder stored
            // as the view's tag, so recycled rows skip the findViewById lookups.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.lisview_item1, parent, false);
                ViewHolder.setTv1(viewHolder, convertView.findViewById(R.id.tvlistitem1));
                ViewHolder.setTv2(viewHolder, convertView.findViewById(R.id.tvlistitem2));
                ViewHolder.setTv3(viewHolder, convertView.findViewById(R.id.tvlistitem3));
                ViewHolder.setTv4(viewHolder, convertView.findViewById(R.id.tvlistitem4));
                ViewHolder.setTv5(viewHolder, convertView.findViewById(R.id.tvlistitem5));
                convertView.setTag(viewHolder);

            } else
                viewHolder = (ViewHolder) convertView.getTag();
            // A null item leaves the row's cells with whatever text the reused view held.
            if (data != null) {
                ViewHolder.getTv1(viewHolder).setText(data.value1);
                ViewHolder.getTv2(viewHolder).setText(data.value2);
                ViewHolder.getTv3(viewHolder).setText(data.value3);
                ViewHolder.getTv4(viewHolder).setText(data.value4);
                ViewHolder.getTv5(viewHolder).setText(data.value5);
            }
            return convertView;
        }

        /**
         * Holds the five cell views of one row; the static accessors take the holder as an
         * argument.
         */
        public static class ViewHolder {

            private TextView tv1,tv2,tv3,tv4,tv5;

            public static TextView getTv1(ViewHolder holder) {
                return holder.tv1;
            }

            /**
             * Each setter stores the view and returns it.
             */
            public static TextView setTv1(ViewHolder holder, TextView tv1) {
                return holder.tv1 = tv1;
            }

            public static TextView getTv2(ViewHolder holder) {
                return holder.tv2;
            }

            public static TextView setTv2(ViewHolder holder, TextView tv2) {
                return holder.tv2 = tv2;
            }

            public static TextView getTv3(ViewHolder holder) {
                return holder.tv3;
            }

            public static TextView setTv3(ViewHolder holder, TextView tv3) {
                return holder.tv3 = tv3;
            }

            public static TextView getTv4(ViewHolder holder) {
                return holder.tv4;
            }

            public static TextView setTv4(ViewHolder holder, TextView tv4) {
                return holder.tv4 = tv4;
            }

            public static TextView getTv5(ViewHolder holder) {
                return holder.tv5;
            }

            public static TextView setTv5(ViewHolder holder, TextView tv5) {
                return holder.tv5 = tv5;
            }
        }

    }

    /**
     * Non-static inner class, so getContext() in getView resolves to the fragment's context, which
     * is only available while the fragment is attached.
     */
    public class CustomAdapter extends BaseAdapter
    {
        /**
         * Converted value strings, one per unit, replaced as a whole by Refresh.
         */
        public ArrayList<String> values;
        /**
         * Unit labels shown beside the values, indexed by the same position as values.
         */
        public String[] tounit;
        public CustomAdapter(ArrayList<String> values, String[] tounit){
            this.values = values;
            this.tounit = tounit;
        }
        /**
         * Swaps in a new value list and asks the list to redraw; the unit labels stay as given to
         * the constructor.
         */
        public void Refresh(ArrayList<String> values){
            this.values = values;
            notifyDataSetChanged();
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates with a null parent, so layout parameters from the item layout's root are
            // not applied.
            if(convertView == null)
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.listview_item, null);

            // Looks the two TextViews up on every call; no holder is cached for these rows.
            TextView tv1 = convertView.findViewById(R.id.tvlistitem1);
            tv1.setText(values.get(position));
            TextView tv2 = convertView.findViewById(R.id.tvlistitem2);
            // Positions come from getCount, which counts values, so tounit must have at least as
            // many entries as values.
            tv2.setText(tounit[position]);

            return convertView;
        }

        @Override
        public int getCount()
        {
            // Row count follows the value list, not the unit array.
            return values.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than a stored object.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

    }

    /**
     * Rebuilds the tab strip from the Preference flags "one" to "ten", one flag per tab, in the
     * fixed order Temp, Time, Speed, then the seven tables. When no flag is set the strip stays
     * empty and no list is filled.
     */
    public void setTab(){

        // Removing first prevents duplicate tabs when this is called again from onResume. The
        // first tab added afterwards becomes selected, which runs onTabSelected.
        tabLayout.removeAllTabs();

        if (preference.getBoolean("one")) {
            tabLayout.addTab(tabLayout.newTab().setText("Temp").
                    setIcon(Constant.getTabDrawable(getActivity(),R.drawable.tempwhite)));
        }
        if (preference.getBoolean("two")) {
            tabLayout.addTab(tabLayout.newTab().setText("Time").
                    setIcon(Constant.getTabDrawable(getActivity(),R.drawable.timewhite1)));
        }
        if (preference.getBoolean("three")) {
            tabLayout.addTab(tabLayout.newTab().setText("Speed").
                    setIcon(Constant.getTabDrawable(getActivity(),R.drawable.speedwhite)));
        }
        if (preference.getBoolean("four")) {
            tabLayout.addTab(tabLayout.newTab().setText("Shoes-men").
                    setIcon(Constant.getTabDrawable(getActivity(),R.drawable.menshoeswhite)));
        }
        if (preference.getBoolean("five")) {
            tabLayout.addTab(tabLayout.newTab().setText("Shoes-women").
                    setIcon(Constant.getTabDrawable(getActivity(),R.drawable.womenshoeswhite)));
        }
        if (preference.getBoolean("six")) {
            tabLayout.addTab(tabLayout.newTab().setText("Shoes-kids").
                    setIcon(Constant.getTabDrawable(getActivity(),R.drawable.kidshoeswhite)));
        }
        if (preference.getBoolean("seven")) {
            tabLayout.addTab(tabLayout.newTab().setText("Clothing-men").
                    setIcon(Constant.getTabDrawable(getActivity(),R.drawable.mensclotheswhite)));
        }
        if (preference.getBoolean("eight")) {
            tabLayout.addTab(tabLayout.newTab().setText("Clothing-women").
                    setIcon(Constant.getTabDrawable(getActivity(),R.drawable.womenclotheswhite)));
        }
        if (preference.getBoolean("nine")) {
            tabLayout.addTab(tabLayout.newTab().setText("Hat").
                    setIcon(Constant.getTabDrawable(getActivity(),R.drawable.hatwhite)));
        }
        if (preference.getBoolean("ten")) {
            tabLayout.addTab(tabLayout.newTab().setText("Ring").
                    setIcon(Constant.getTabDrawable(getActivity(),R.drawable.ringwhite)));
        }
    }

    /**
     * Decides on each resume whether to rebuild the tabs. On first start it runs after
     * onCreateView, which has already called setTab.
     */
    @Override
    public void onResume() {
        super.onResume();
        // A set "tab2_adshwn" flag is consumed here: it is cleared, and the current tabs and
        // selection are kept for this one resume.
        if (preference.getBoolean("tab2_adshwn")) {
            preference.setBoolean("tab2_adshwn", false);
        }
        else if (preference.getBoolean("default")) {
            setTab();
        }
        else{
            // Otherwise a fixed set of four tabs is shown, Temp, Time, Speed and Shoes-men, and
            // Temp becomes selected.
            tabLayout.removeAllTabs();
            tabLayout.addTab(tabLayout.newTab().setText("Temp").
                    setIcon(Constant.getTabDrawable(getActivity(),R.drawable.tempwhite)));
            tabLayout.addTab(tabLayout.newTab().setText("Time").
                    setIcon(Constant.getTabDrawable(getActivity(),R.drawable.timewhite1)));
            tabLayout.addTab(tabLayout.newTab().setText("Speed").
                    setIcon(Constant.getTabDrawable(getActivity(),R.drawable.speedwhite)));
            tabLayout.addTab(tabLayout.newTab().setText("Shoes-men").
                    setIcon(Constant.getTabDrawable(getActivity(),R.drawable.menshoeswhite)));
        }
    }
}
