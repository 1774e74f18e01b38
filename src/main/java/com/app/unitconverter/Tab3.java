/*
 * Shows one unit category at a time, chosen from a tab strip, and lists one number converted into
 * every unit of that category. onResume usually rebuilds the tabs from saved flags. Selecting a
 * tab runs onTabSelected, which records the category index, gives the spinner that category's
 * labels and fills the list. Typing a number or picking a spinner unit then recomputes the same
 * list through the TextWatcher or onItemSelected. Each row is MainActivity.convtBase applied to
 * the source unit and number, passed to convtValue for the row's unit, then formatted by
 * FormatData.parse. The category field routes both recompute paths, and Preference stores each
 * category's spinner position.
 */
package com.app.unitconverter;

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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.app.unitconverter.files.Constant;
import com.app.unitconverter.files.FormatData;
import com.app.unitconverter.files.Preference;
import com.app.unitconverter.files.Science_favorite;
import com.app.unitconverter.files.UnitConverterSetting;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The fragment is its own spinner listener, so the spinner can be given this instance directly.
 * onItemSelected, the tab handler and the text watcher all switch on the same category numbering,
 * so a category added to one of them has to be added to all three.
 */
public class Tab3 extends Fragment implements AdapterView.OnItemSelectedListener {
    /**
     * One list adapter per category, each created in onTabSelected. Each stays null until its tab
     * is first selected, which is why both recompute paths check for null before calling Refresh.
     */
    public CustomAdapter pressureListAdapter,forceListAdapter,workListAdapter,powerListAdapter,
            torqueListAdapter,flowListAdapter,currentListAdapter,voltageListAdapter,densityListAdapter,
            viscosityListAdapter,concentrationListAdapter,astronomyListAdapter;
    /**
     * Spinner adapters, one per category, rebuilt on every tab selection. The long-click handler
     * looks unit names up in them, so a category's adapter must exist before long-clicking its
     * rows has an effect.
     */
    public ArrayAdapter<String> pressureUnitAdapter,forceUnitAdapter,workUnitAdapter,powerUnitAdapter,
            torqueUnitAdapter,flowUnitAdapter,currentUnitAdapter,voltageUnitAdapter,densityUnitAdapter,
            viscosityUnitAdapter,concentrationUnitAdapter,astronomyUnitAdapter;
    public View rootView;
    /**
     * The source number field. Its text goes straight to Double.parseDouble, and the listeners pad
     * it with a 0 when it is empty or holds only a sign or a point.
     */
    public EditText numberInput;
    public TabLayout tabLayout;
    public Spinner unitSpinner;
    public ListView listView;
    /**
     * These are the default label arrays. onCreateView replaces pressure, force, work, power,
     * flow, density and concentration according to the locale tag, while torque, current, voltage,
     * viscosity and astronomy keep these values. The labels themselves are what convtBase and
     * convtValue receive, and index i of an array is row i of the list.
     */
    public String[] pressureUnits = {"atm", "Pa", "hPa (mbar)", "kPa", "MPa", "bar", "kgf/cm\u00b2", "kgf/m\u00b2",
            "psi (lbf/in\u00b2)", "ksi", "mmHg (Torr)", "inchHg", "mmH\u2082O", "cmH\u2082O", "inchH\u2082O", "mTorr"};
    public String[] forceUnits = {"dyn", "N", "daN", "kN", "gf", "kgf", "lbf", "kip"};
    public String[] workUnits = {"J", "kJ", "cal", "kcal (Cal)", "kW\u00b7h", "kgf\u00b7m", "in\u00b7lbf", "ft\u00b7lbf", "Btu"};
    public String[] powerUnits = {"W", "kW", "MW", "kcal/s", "kcal/h", "HP", "PS", "BTU/h", "TR", "dBm"};
    public String[] torqueUnits = {"N\u00b7m", "daN\u00b7m", "kN\u00b7m", "kgf\u00b7m", "ozf\u00b7in", "lbf\u00b7in",
            "lbf\u00b7ft"};
    public String[] flowUnits = {"l/sec", "m\u00b3/sec", "ft\u00b3/sec", "l/min", "m\u00b3/min", "ft\u00b3/min (CFM)", "l/hr",
            "m\u00b3/hr", "ft\u00b3/hr", "m\u00b3/day", "gal(UK)/min", "gal(US)/min"};
    public String[] currentUnits = {"mA", "A", "kA", "EMU (abA)", "ESU (stA)"};
    public String[] voltageUnits = {"mV", "V", "kV", "MV", "EMU (abV)", "ESU (stV)"};
    public String[] densityUnits = {"g/cm\u00b3", "kg/m\u00b3", "lb/in\u00b3", "lb/ft\u00b3", "lb/gal (UK)", "lb/gal (US)"};
    public String[] viscosityUnits = {"cP", "P (g/cm\u00b7s)", "dyn\u00b7s/cm\u00b2", "kg/m\u00b7s", "Pa\u00b7s (N\u00b7s/m\u00b2)",
            "mPa\u00b7s", "lb/ft\u00b7s"};
    public String[] concentrationUnits = {"\uff05", "\u00b5g/L", "mg/L", "g/L", "ppm", "ppb"};
    public String[] astronomyUnits = {"km", "mile", "light-year", "au", "parsec"};

    /**
     * Index of the shown category, from 0 for Pressure to 11 for Astronomy, in the order of the
     * tab switch. Only onTabSelected writes it; the text watcher and onItemSelected read it.
     * Because it starts at 0, both paths treat the view as Pressure until a tab is chosen.
     */
    public int category = 0;

    /**
     * Store for the saved spinner positions and the tab visibility flags. It is created in
     * onCreateView, so onResume relies on onCreateView having run first.
     */
    public Preference preference;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates through the activity's own menu inflater rather than the one passed in. While
        // this fragment's menu is in use, action_fav is shown and action_reset is hidden.
        getActivity().getMenuInflater().inflate(R.menu.menu, menu);
        menu.findItem(R.id.action_fav).setVisible(true);
        menu.findItem(R.id.action_reset).setVisible(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Without this call the options menu callbacks below are not invoked for this fragment.
        setHasOptionsMenu(true);
        rootView = inflater.inflate(R.layout.activity_tab3, container, false);
        tabLayout = rootView.findViewById(R.id.tab3layout);
        numberInput=rootView.findViewById(R.id.edtnumber3);

        // Unselected tab text is colorlightblue and the selected tab's text is colorred, matching
        // the icon tints set in the tab listener.
        tabLayout.setTabTextColors(ContextCompat.getColor(getActivity(), R.color.colorlightblue), ContextCompat.getColor(getActivity(), R.color.colorred));
        // The first child of a TabLayout is the strip that holds the tab views. A 1 by 1 black
        // drawable used as its middle divider draws a thin line between neighbouring tabs, with no
        // padding at the line's ends.
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.BLACK);
        drawable.setSize(1, 1);
        linearLayout.setDividerPadding(0);
        linearLayout.setDividerDrawable(drawable);

        // Must exist before any listener below runs, because they read or write saved positions
        // through it.
        preference = new Preference(getActivity());

        // The tag chooses the label sets below. A tag that no branch names falls through to the
        // default set for that category.
        String localeTag = Constant.getLocale(getContext());

        //pressure
        if(localeTag.equals("br")) {
            // With tag br the list has 15 units: mca is added, and ksi and mTorr are left out. A
            // stored spinner index means a position, not a name, so the same index can name a
            // different unit under another tag.
            pressureUnits = new String[]{"atm", "Pa", "hPa (mbar)", "kPa", "MPa", "bar", "kgf/cm²", "kgf/m²",
                    "psi (lbf/in²)", "mmHg (Torr)", "inchHg", "mmH₂O", "cmH₂O", "mca", "inchH₂O"};
        }
        else if(!localeTag.equals("mx")){
            // nz gives 17 units, adding mH₂O and ftH₂O. us gives 18 in its own order, with osi and
            // psf, so index 6 is osi there but kgf/cm² in the 16-entry default used by all other
            // tags.
            if(localeTag.equals("nz"))
                pressureUnits=new String[]{"atm","Pa","hPa (mbar)","kPa","MPa","bar","kgf/cm²","kgf/m²",
                        "psi (lbf/in²)","ksi","mmHg (Torr)","inchHg","mmH₂O","cmH₂O","mH₂O",
                        "inchH₂O","ftH₂O"};
            else if(localeTag.equals("us"))
                pressureUnits=new String[]{"atm","Pa","hPa (mbar)","kPa","MPa","bar","osi (oz/in²)",
                        "psi (lbf/in²)","ksi","psf (lbf/ft²)","kgf/cm²","kgf/m²","inchHg","mmHg (Torr)",
                        "inchH₂O","mmH₂O","cmH₂O","mTorr"};
            else
                pressureUnits=new String[]{"atm","Pa","hPa (mbar)","kPa","MPa","bar","kgf/cm²","kgf/m²",
                        "psi (lbf/in²)","ksi","mmHg (Torr)","inchHg","mmH₂O","cmH₂O","inchH₂O","mTorr"};
        }
        else {
            // mx keeps 15 units: osi takes the place of ksi, and mTorr is left out.
            pressureUnits = new String[]{"atm", "Pa", "hPa (mbar)", "kPa", "MPa", "bar", "kgf/cm²", "kgf/m²",
                    "psi (lbf/in²)", "osi (oz/in²)", "mmHg (Torr)", "inchHg", "mmH₂O", "cmH₂O", "inchH₂O"};
        }

        //force
        if(localeTag.equals("us"))
            forceUnits=new String[]{"dyn","N","daN","kN","gf","kgf","lbf","kip","tonf (US)"};
        else
            forceUnits=new String[]{"dyn","N","daN","kN","gf","kgf","lbf","kip"};

        //work
        if(localeTag.equals("it"))
            workUnits=new String[]{"J","kJ","cal","kcal (Cal)","kW·h","kgf·m","in·lbf","ft·lbf","Btu","kg legna equiv.","toe"};
        else
            workUnits=new String[]{"J","kJ","cal","kcal (Cal)","kW·h","kgf·m","in·lbf","ft·lbf","Btu"};

        //power
        if(localeTag.equals("jp"))
            powerUnits=new String[]{"W","kW","MW","kcal/s","kcal/h","HP","PS","BTU/h","kBTU/h","TR","dBm"};
        else {
            // fr, it and ve show cv instead of PS, pl shows KM, and ar labels kcal/h as kcal/h
            // (fg). br puts mW in front, so every later index is one higher than in the default.
            // The jp branch above adds kBTU/h after BTU/h, giving 11 units.
            if (localeTag.equals("fr") || localeTag.equals("it") || localeTag.equals("ve"))
                powerUnits=new String[]{"W","kW","MW","kcal/s","kcal/h","HP","cv","BTU/h","TR","dBm"};
            else if (localeTag.equals("pl"))
                powerUnits=new String[]{"W","kW","MW","kcal/s","kcal/h","HP","KM","BTU/h","TR","dBm"};
            else if (localeTag.equals("ar"))
                powerUnits=new String[]{"W","kW","MW","kcal/s","kcal/h (fg)","HP","PS","BTU/h","TR","dBm"};
            else if (localeTag.equals("br"))
                powerUnits=new String[]{"mW","W","kW","MW","kcal/s","kcal/h","HP","cv","BTU/h","TR","dBm"};
            else
                powerUnits=new String[]{"W","kW","MW","kcal/s","kcal/h","HP","PS","BTU/h","TR","dBm"};
        }

        //flow
        String str1="l/sec",str2="l/min",str3="ft³/min (CFM)",str4="l/hr";
        if(localeTag.equals("kr")||localeTag.equals("jp")) {
            str1 = "\u2113/sec"; str2 = "\u2113/min"; str3 = "ft³/min"; str4 = "\u2113/hr";
        }

        // Building the array from the four variables keeps the positions fixed across tags. For
        // example, index 5 is always the cubic-feet-per-minute entry, whichever form its label
        // takes.
        flowUnits=new String[]{str1,"m³/sec","ft³/sec",str2,"m³/min",str3,str4,"m³/hr","ft³/hr","m³/day",
                    "gal(UK)/min","gal(US)/min"};

        //density
        if(localeTag.equals("me"))
            densityUnits=new String[]{"g/cm³","g/dm³","kg/m³","lb/in³","lb/ft³","lb/gal (UK)","lb/gal (US)"};
        else
            densityUnits=new String[]{"g/cm³","kg/m³","lb/in³","lb/ft³","lb/gal (UK)","lb/gal (US)"};

        //concentration
        str1="\u00B5g/L";str2="mg/L";str3="g/L";
        // Same swap as in the flow block. str1 to str3 are reused here and reassigned before use,
        // so the values left over from flow never reach this array.
        if(localeTag.equals("kr")||localeTag.equals("jp")){
            str1="\u00B5g/\u2113";str2="mg/\u2113";str3="g/\u2113";
        }
        concentrationUnits=new String[]{"\uFF05",str1,str2,str3,"ppm","ppb"};

        unitSpinner=rootView.findViewById(R.id.spinner3);

        listView = rootView.findViewById(R.id.listview3);

        // Long-pressing a row makes that row's unit the source unit. The row's label is read from
        // tvlistitem2, which CustomAdapter fills from unitNames, and its index in the current
        // category's spinner adapter becomes the spinner selection, which then reaches
        // onItemSelected.
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                String unitName=((TextView)view.findViewById(R.id.tvlistitem2)).getText().toString();
                // The adapter is chosen by the selected tab's text, so these case labels must
                // match the texts given to the tabs in onResume exactly. Any other text leaves the
                // spinner unchanged.
                switch (tabLayout.getTabAt(tabLayout.getSelectedTabPosition()).getText().toString()){

                    case "Pressure":
                        // ArrayAdapter.getPosition returns -1 for a name the adapter does not
                        // hold, and that value is passed on to setSelection as is.
                        unitSpinner.setSelection(pressureUnitAdapter.getPosition(unitName));
                        break;
                    case "Force":
                        unitSpinner.setSelection(forceUnitAdapter.getPosition(unitName));
                        break;
                    case "Work":
                        unitSpinner.setSelection(workUnitAdapter.getPosition(unitName));
                        break;
                    case "Power":
                        unitSpinner.setSelection(powerUnitAdapter.getPosition(unitName));
                        break;
                    case "Torque":
                        unitSpinner.setSelection(torqueUnitAdapter.getPosition(unitName));
                        break;
                    case "Flow":
                        unitSpinner.setSelection(flowUnitAdapter.getPosition(unitName));
                        break;
                    case "Current":
                        unitSpinner.setSelection(currentUnitAdapter.getPosition(unitName));
                        break;
                    case "Voltage":
                        unitSpinner.setSelection(voltageUnitAdapter.getPosition(unitName));
                        break;
                    case "Density":
                        unitSpinner.setSelection(densityUnitAdapter.getPosition(unitName));
                        break;
                    case "Viscosity":
                        unitSpinner.setSelection(viscosityUnitAdapter.getPosition(unitName));
                        break;
                    case "Concentration":
                        unitSpinner.setSelection(concentrationUnitAdapter.getPosition(unitName));
                        break;
                    case "Astronomy":
                        unitSpinner.setSelection(astronomyUnitAdapter.getPosition(unitName));
                        break;
                }
                // Returning false reports the long press as not consumed by this listener.
                return false;
            }
        });

        // The spinner starts with the pressure labels, which matches the starting category 0,
        // before any tab listener has run.
        pressureUnitAdapter=new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item,pressureUnits);
        pressureUnitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        unitSpinner.setAdapter(pressureUnitAdapter);

        // Registering this fragment sends every unit pick to onItemSelected, which recomputes the
        // list and saves the position.
        unitSpinner.setOnItemSelectedListener(this);

        // A plain list of pressure labels without converted values, shown until a tab is selected.
        // onTabSelected replaces it with a CustomAdapter.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(),
                android.R.layout.simple_list_item_1,pressureUnits);

        listView.setAdapter(adapter);

        // digitKind is read once and captured by the listeners below. A later change to
        // MainActivity.digitKind does not reach them until the view is created again.
        final int digitKind = MainActivity.digitKind;
        Locale locale = Locale.getDefault();
        // When digitKind is above zero, the process-wide default locale becomes Locale.US. This
        // affects every later default-locale formatting in the app, not only this fragment, and
        // the local variable locale is not read again.
        if(digitKind>0) {
            locale = Locale.US;
            Locale.setDefault(locale);
        }

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The icon tint turns colorred on selection and goes back to colorlightblue in
                // onTabUnselected, in step with the text colours set above.
                tab.getIcon().setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorred), PorterDuff.Mode.SRC_IN);

                // The cast is needed to reach convtBase and convtValue. If the fragment is hosted
                // by any activity other than MainActivity, it throws ClassCastException.
                MainActivity mActivity = (MainActivity) getActivity();
                // Read once, before any case runs, and used for every row of the category chosen
                // below.
                double givenVal = Double.parseDouble(numberInput.getText().toString());
                ArrayList<String> items = new ArrayList<>();
                // The category is chosen by the tab text set in onResume. A text with no case
                // leaves the list, spinner and category as they were.
                switch (String.valueOf(tab.getText())){
                    case "Pressure":
                        // selectedTab is a static on MainActivity. This switch and both recompute
                        // paths write it, so it always holds the last category this fragment
                        // handled.
                        MainActivity.selectedTab = "tab_pressure";
                        category=0;
                        // A new spinner adapter on each selection, since the spinner holds only
                        // one category's labels at a time.
                        pressureUnitAdapter=new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item,pressureUnits);
                        pressureUnitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        unitSpinner.setAdapter(pressureUnitAdapter);

                        // setText here fires the text watcher, which already sees category 0 but
                        // may still find pressureListAdapter null and skip its refresh.
                        if(numberInput.getText().toString().equals(""))
                            numberInput.setText("0");

                        // Rows are first computed as if the number were in unit 0, which is atm in
                        // every pressure set. With 1 in the field, row i is
                        // convtValue(pressureUnits[i], convtBase("atm", 1)), formatted by
                        // FormatData.parse using digitKind.
                        for(int i=0;i<pressureUnits.length;i++)
                            items.add(FormatData.parse(mActivity.convtValue(pressureUnits[i], mActivity.convtBase(pressureUnits[0],
                                    givenVal)), digitKind));

                        // The adapter holds items and pressureUnits in parallel, so row i shows
                        // value i beside label i. A new adapter replaces the old one on each
                        // selection.
                        pressureListAdapter = new CustomAdapter(items,pressureUnits);
                        listView.setAdapter(pressureListAdapter);
                        pressureListAdapter.notifyDataSetChanged();
                        // The saved position, not unit 0, ends up as the source unit. When the
                        // spinner reports this selection, onItemSelected recomputes the rows from
                        // that unit and stores the position again.
                        unitSpinner.setSelection(preference.getPosition("pressure_spin", pressureUnits));

                        break;
                    case "Force":
                        MainActivity.selectedTab = "tab_force";
                        category=1;
                        forceUnitAdapter=new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item,forceUnits);
                        forceUnitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        unitSpinner.setAdapter(forceUnitAdapter);

                        if(numberInput.getText().toString().equals(""))
                            numberInput.setText("0");

                        // Unit 0 is dyn. Under us there are 9 rows, including tonf (US); every
                        // other tag has 8.
                        for(int i=0;i<forceUnits.length;i++)
                            items.add(FormatData.parse(mActivity.convtValue(forceUnits[i], mActivity.convtBase(forceUnits[0],
                                    givenVal)), digitKind));

                        // The same parallel layout as pressure: row i pairs the value computed for
                        // forceUnits[i] with that label.
                        forceListAdapter = new CustomAdapter(items,forceUnits);
                        listView.setAdapter(forceListAdapter);
                        forceListAdapter.notifyDataSetChanged();
                        unitSpinner.setSelection(preference.getPosition("force_spin", forceUnits));

                        break;
                    case "Work":
                        MainActivity.selectedTab = "tab_work";
                        category=2;
                        workUnitAdapter=new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item,workUnits);
                        workUnitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        unitSpinner.setAdapter(workUnitAdapter);

                        if(numberInput.getText().toString().equals(""))
                            numberInput.setText("0");

                        // Unit 0 is J. Tag it adds two rows, giving 11; every other tag has 9.
                        for(int i=0;i<workUnits.length;i++)
                            items.add(FormatData.parse(mActivity.convtValue(workUnits[i], mActivity.convtBase(workUnits[0],
                                    givenVal)), digitKind));

                        workListAdapter = new CustomAdapter(items,workUnits);
                        listView.setAdapter(workListAdapter);
                        workListAdapter.notifyDataSetChanged();
                        unitSpinner.setSelection(preference.getPosition("work_spin", workUnits));

                        break;
                    case "Power":
                        MainActivity.selectedTab = "tab_power";
                        category=3;
                        powerUnitAdapter=new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item,powerUnits);
                        powerUnitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        unitSpinner.setAdapter(powerUnitAdapter);

                        if(numberInput.getText().toString().equals(""))
                            numberInput.setText("0");

                        // Unit 0 is W under every tag except br, where it is mW, so the first pass
                        // differs between those tags.
                        for(int i=0;i<powerUnits.length;i++)
                            items.add(FormatData.parse(mActivity.convtValue(powerUnits[i], mActivity.convtBase(powerUnits[0],
                                    givenVal)), digitKind));

                        powerListAdapter = new CustomAdapter(items,powerUnits);
                        listView.setAdapter(powerListAdapter);
                        powerListAdapter.notifyDataSetChanged();
                        unitSpinner.setSelection(preference.getPosition("power_spin", powerUnits));

                        break;
                    case "Torque":
                        MainActivity.selectedTab = "tab_torque";
                        category=4;
                        torqueUnitAdapter=new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item,torqueUnits);
                        torqueUnitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        unitSpinner.setAdapter(torqueUnitAdapter);

                        if(numberInput.getText().toString().equals(""))
                            numberInput.setText("0");

                        for(int i=0;i<torqueUnits.length;i++)
                            items.add(FormatData.parse(mActivity.convtValue(torqueUnits[i], mActivity.convtBase(torqueUnits[0],
                                    givenVal)), digitKind));

                        torqueListAdapter = new CustomAdapter(items,torqueUnits);
                        listView.setAdapter(torqueListAdapter);
                        torqueListAdapter.notifyDataSetChanged();
                        // Torque, flow, current, voltage, viscosity, concentration and astronomy
                        // restore the stored integer for their key directly. Pressure, force,
                        // work, power and density also pass their unit array to getPosition.
                        unitSpinner.setSelection(preference.getInteger("torque_spin"));

                        break;
                    case "Flow":
                        MainActivity.selectedTab = "tab_flow";
                        category=5;
                        flowUnitAdapter=new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item,flowUnits);
                        flowUnitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        unitSpinner.setAdapter(flowUnitAdapter);

                        if(numberInput.getText().toString().equals(""))
                            numberInput.setText("0");

                        // Unit 0 is str1 as set above, so the label passed to convtBase differs
                        // between kr/jp and other tags while its index stays 0.
                        for(int i=0;i<flowUnits.length;i++)
                            items.add(FormatData.parse(mActivity.convtValue(flowUnits[i], mActivity.convtBase(flowUnits[0],
                                    givenVal)), digitKind));

                        flowListAdapter = new CustomAdapter(items,flowUnits);
                        listView.setAdapter(flowListAdapter);
                        flowListAdapter.notifyDataSetChanged();
                        unitSpinner.setSelection(preference.getInteger("flow_spin"));

                        break;
                    case "Current":
                        MainActivity.selectedTab = "tab_current";
                        category=6;
                        currentUnitAdapter=new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item,currentUnits);
                        currentUnitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        unitSpinner.setAdapter(currentUnitAdapter);

                        if(numberInput.getText().toString().equals(""))
                            numberInput.setText("0");

                        // Five rows, starting from mA.
                        for(int i=0;i<currentUnits.length;i++)
                            items.add(FormatData.parse(mActivity.convtValue(currentUnits[i], mActivity.convtBase(currentUnits[0],
                                    givenVal)), digitKind));

                        currentListAdapter = new CustomAdapter(items,currentUnits);
                        listView.setAdapter(currentListAdapter);
                        currentListAdapter.notifyDataSetChanged();
                        unitSpinner.setSelection(preference.getInteger("current_spin"));

                        break;
                    case "Voltage":
                        MainActivity.selectedTab = "tab_voltage";
                        category=7;
                        voltageUnitAdapter=new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item,voltageUnits);
                        voltageUnitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        unitSpinner.setAdapter(voltageUnitAdapter);

                        if(numberInput.getText().toString().equals(""))
                            numberInput.setText("0");

                        // Six rows, starting from mV.
                        for(int i=0;i<voltageUnits.length;i++)
                            items.add(FormatData.parse(mActivity.convtValue(voltageUnits[i], mActivity.convtBase(voltageUnits[0],
                                    givenVal)), digitKind));

                        voltageListAdapter = new CustomAdapter(items,voltageUnits);
                        listView.setAdapter(voltageListAdapter);
                        voltageListAdapter.notifyDataSetChanged();
                        unitSpinner.setSelection(preference.getInteger("voltage_spin"));

                        break;
                    case "Density":
                        MainActivity.selectedTab = "tab_density";
                        category=8;
                        densityUnitAdapter=new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item,densityUnits);
                        densityUnitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        unitSpinner.setAdapter(densityUnitAdapter);

                        if(numberInput.getText().toString().equals(""))
                            numberInput.setText("0");

                        // Unit 0 is g/cm³. Tag me inserts g/dm³ at index 1, which moves every
                        // later unit, and its saved index, up by one.
                        for(int i=0;i<densityUnits.length;i++)
                            items.add(FormatData.parse(mActivity.convtValue(densityUnits[i], mActivity.convtBase(densityUnits[0],
                                    givenVal)), digitKind));

                        densityListAdapter = new CustomAdapter(items,densityUnits);
                        listView.setAdapter(densityListAdapter);
                        densityListAdapter.notifyDataSetChanged();
                        unitSpinner.setSelection(preference.getPosition("density_spin", densityUnits));

                        break;
                    case "Viscosity":
                        MainActivity.selectedTab = "tab_viscosity";
                        category=9;
                        viscosityUnitAdapter=new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item,viscosityUnits);
                        viscosityUnitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        unitSpinner.setAdapter(viscosityUnitAdapter);

                        if(numberInput.getText().toString().equals(""))
                            numberInput.setText("0");

                        // Seven rows, starting from cP.
                        for(int i=0;i<viscosityUnits.length;i++)
                            items.add(FormatData.parse(mActivity.convtValue(viscosityUnits[i], mActivity.convtBase(viscosityUnits[0],
                                    givenVal)), digitKind));

                        viscosityListAdapter = new CustomAdapter(items,viscosityUnits);
                        listView.setAdapter(viscosityListAdapter);
                        viscosityListAdapter.notifyDataSetChanged();
                        unitSpinner.setSelection(preference.getInteger("viscosity_spin"));

                        break;
                    case "Concentration":
                        MainActivity.selectedTab = "tab_concentration";
                        category=10;
                        concentrationUnitAdapter=new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item,concentrationUnits);
                        concentrationUnitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        unitSpinner.setAdapter(concentrationUnitAdapter);

                        if(numberInput.getText().toString().equals(""))
                            numberInput.setText("0");

                        // Six rows, starting from the percent label at index 0.
                        for(int i=0;i<concentrationUnits.length;i++)
                            items.add(FormatData.parse(mActivity.convtValue(concentrationUnits[i], mActivity.convtBase(concentrationUnits[0],
                                    givenVal)), digitKind));

                        concentrationListAdapter = new CustomAdapter(items,concentrationUnits);
                        listView.setAdapter(concentrationListAdapter);
                        concentrationListAdapter.notifyDataSetChanged();
                        unitSpinner.setSelection(preference.getInteger("concentration_spin"));

                        break;
                    case "Astronomy":
                        MainActivity.selectedTab = "tab_astronomy";
                        category=11;
                        astronomyUnitAdapter=new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_dropdown_item,astronomyUnits);
                        astronomyUnitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        unitSpinner.setAdapter(astronomyUnitAdapter);

                        if(numberInput.getText().toString().equals(""))
                            numberInput.setText("0");

                        // Five rows, starting from km.
                        for(int i=0;i<astronomyUnits.length;i++)
                            items.add(FormatData.parse(mActivity.convtValue(astronomyUnits[i], mActivity.convtBase(astronomyUnits[0],
                                    givenVal)), digitKind));

                        astronomyListAdapter = new CustomAdapter(items,astronomyUnits);
                        listView.setAdapter(astronomyListAdapter);
                        astronomyListAdapter.notifyDataSetChanged();
                        unitSpinner.setSelection(preference.getInteger("astronomy_spin"));

                        break;
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorlightblue), PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Recomputes the shown category's rows as the user types, using the spinner's current
        // label as the source unit. It updates the existing list adapter rather than creating a
        // new one.
        numberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every keystroke, and also again when the setText below adds a 0 to the
                // text, since that re-enters this listener once before the outer call goes on.
                MainActivity mActivity = (MainActivity) getActivity();
                // Each event builds a fresh list and hands it to Refresh, so an adapter never
                // shares its list with a later event.
                ArrayList<String> items = new ArrayList<>();
                // Routed by category rather than tab text, so it follows whatever tab
                // onTabSelected last handled.
                switch (category) {
                    case 0:
                        MainActivity.selectedTab = "tab_pressure";
                        // An emptied field, or a lone "-", "." or "-.", gets a 0 ("0", "-0", "0.",
                        // "-0.") so the parse below has a number; the cursor goes to the end, so the
                        // next digit typed follows.
                        if (numberInput.getText().toString().matches("-?\\.?")) {
                            // Double.parseDouble accepts each padded form ("0", "-0", "0.",
                            // "-0."), so the parse in the loop below gets a number for these four
                            // inputs.
                            numberInput.setText(numberInput.getText().toString().replaceFirst("\\.?$", "0$0"));
                            numberInput.setSelection(numberInput.length());
                        }

                        // The source unit is the spinner's selected label, not unit 0. With kPa
                        // selected and 2 typed, row i is convtValue(pressureUnits[i],
                        // convtBase("kPa", 2)).
                        for (int i = 0; i < pressureUnits.length; i++)
                            items.add(FormatData.parse(mActivity.convtValue(pressureUnits[i], mActivity.convtBase(unitSpinner.getSelectedItem().toString(),
                                    Double.parseDouble(numberInput.getText().toString()))), digitKind));

                        // Null until the Pressure tab has been selected once; until then, typing
                        // changes no rows.
                        if(pressureListAdapter!=null)
                            pressureListAdapter.Refresh(items);
                        break;
                    case 1:
                        MainActivity.selectedTab = "tab_force";
                        if (numberInput.getText().toString().matches("-?\\.?")) {
                            numberInput.setText(numberInput.getText().toString().replaceFirst("\\.?$", "0$0"));
                            numberInput.setSelection(numberInput.length());
                        }

                        for (int i = 0; i < forceUnits.length; i++)
                            items.add(FormatData.parse(mActivity.convtValue(forceUnits[i], mActivity.convtBase(unitSpinner.getSelectedItem().toString(),
                                    Double.parseDouble(numberInput.getText().toString()))), digitKind));

                        // This can be null here because onTabSelected sets category to 1 before
                        // building this adapter, and its setText("0") on an empty field fires this
                        // watcher in between.
                        if(forceListAdapter!=null)
                            forceListAdapter.Refresh(items);
                        break;
                    case 2:
                        MainActivity.selectedTab = "tab_work";
                        if (numberInput.getText().toString().matches("-?\\.?")) {
                            numberInput.setText(numberInput.getText().toString().replaceFirst("\\.?$", "0$0"));
                            numberInput.setSelection(numberInput.length());
                        }

                        for (int i = 0; i < workUnits.length; i++)
                            items.add(FormatData.parse(mActivity.convtValue(workUnits[i], mActivity.convtBase(unitSpinner.getSelectedItem().toString(),
                                    Double.parseDouble(numberInput.getText().toString()))), digitKind));

                        if(workListAdapter!=null)
                            workListAdapter.Refresh(items);
                        break;
                    case 3:
                        MainActivity.selectedTab = "tab_power";
                        if (numberInput.getText().toString().matches("-?\\.?")) {
                            numberInput.setText(numberInput.getText().toString().replaceFirst("\\.?$", "0$0"));
                            numberInput.setSelection(numberInput.length());
                        }

                        for (int i = 0; i < powerUnits.length; i++)
                            items.add(FormatData.parse(mActivity.convtValue(powerUnits[i], mActivity.convtBase(unitSpinner.getSelectedItem().toString(),
                                    Double.parseDouble(numberInput.getText().toString()))), digitKind));

                        if(powerListAdapter!=null)
                            powerListAdapter.Refresh(items);
                        break;
                    case 4:
                        MainActivity.selectedTab = "tab_torque";
                        if (numberInput.getText().toString().matches("-?\\.?")) {
                            numberInput.setText(numberInput.getText().toString().replaceFirst("\\.?$", "0$0"));
                            numberInput.setSelection(numberInput.length());
                        }

                        // Same source as the other cases: the label the spinner currently shows,
                        // which onTabSelected set from the torque_spin integer.
                        for (int i = 0; i < torqueUnits.length; i++)
                            items.add(FormatData.parse(mActivity.convtValue(torqueUnits[i], mActivity.convtBase(unitSpinner.getSelectedItem().toString(),
                                    Double.parseDouble(numberInput.getText().toString()))), digitKind));

                        if(torqueListAdapter!=null)
                            torqueListAdapter.Refresh(items);
                        break;
                    case 5:
                        MainActivity.selectedTab = "tab_flow";
                        if (numberInput.getText().toString().matches("-?\\.?")) {
                            numberInput.setText(numberInput.getText().toString().replaceFirst("\\.?$", "0$0"));
                            numberInput.setSelection(numberInput.length());
                        }

                        for (int i = 0; i < flowUnits.length; i++)
                            items.add(FormatData.parse(mActivity.convtValue(flowUnits[i], mActivity.convtBase(unitSpinner.getSelectedItem().toString(),
                                    Double.parseDouble(numberInput.getText().toString()))), digitKind));

                        // Whichever flow label form the tag chose is what the spinner returns
                        // here, so convtBase receives that exact text.
                        if(flowListAdapter!=null)
                            flowListAdapter.Refresh(items);
                        break;
                    case 6:
                        MainActivity.selectedTab = "tab_current";
                        if (numberInput.getText().toString().matches("-?\\.?")) {
                            numberInput.setText(numberInput.getText().toString().replaceFirst("\\.?$", "0$0"));
                            numberInput.setSelection(numberInput.length());
                        }

                        for (int i = 0; i < currentUnits.length; i++)
                            items.add(FormatData.parse(mActivity.convtValue(currentUnits[i], mActivity.convtBase(unitSpinner.getSelectedItem().toString(),
                                    Double.parseDouble(numberInput.getText().toString()))), digitKind));

                        if(currentListAdapter!=null)
                            currentListAdapter.Refresh(items);
                        break;
                    case 7:
                        MainActivity.selectedTab = "tab_voltage";
                        if (numberInput.getText().toString().matches("-?\\.?")) {
                            numberInput.setText(numberInput.getText().toString().replaceFirst("\\.?$", "0$0"));
                            numberInput.setSelection(numberInput.length());
                        }

                        for (int i = 0; i < voltageUnits.length; i++)
                            items.add(FormatData.parse(mActivity.convtValue(voltageUnits[i], mActivity.convtBase(unitSpinner.getSelectedItem().toString(),
                                    Double.parseDouble(numberInput.getText().toString()))), digitKind));

                        if(voltageListAdapter!=null)
                            voltageListAdapter.Refresh(items);
                        break;
                    case 8:
                        MainActivity.selectedTab = "tab_density";
                        if (numberInput.getText().toString().matches("-?\\.?")) {
                            numberInput.setText(numberInput.getText().toString().replaceFirst("\\.?$", "0$0"));
                            numberInput.setSelection(numberInput.length());
                        }

                        for (int i = 0; i < densityUnits.length; i++)
                            items.add(FormatData.parse(mActivity.convtValue(densityUnits[i], mActivity.convtBase(unitSpinner.getSelectedItem().toString(),
                                    Double.parseDouble(numberInput.getText().toString()))), digitKind));

                        if(densityListAdapter!=null)
                            densityListAdapter.Refresh(items);
                        break;
                    case 9:
                        MainActivity.selectedTab = "tab_viscosity";
                        if (numberInput.getText().toString().matches("-?\\.?")) {
                            numberInput.setText(numberInput.getText().toString().replaceFirst("\\.?$", "0$0"));
                            numberInput.setSelection(numberInput.length());
                        }

                        for (int i = 0; i < viscosityUnits.length; i++)
                            items.add(FormatData.parse(mActivity.convtValue(viscosityUnits[i], mActivity.convtBase(unitSpinner.getSelectedItem().toString(),
                                    Double.parseDouble(numberInput.getText().toString()))), digitKind));

                        if(viscosityListAdapter!=null)
                            viscosityListAdapter.Refresh(items);
                        break;
                    case 10:
                        MainActivity.selectedTab = "tab_concentration";
                        if (numberInput.getText().toString().matches("-?\\.?")) {
                            numberInput.setText(numberInput.getText().toString().replaceFirst("\\.?$", "0$0"));
                            numberInput.setSelection(numberInput.length());
                        }

                        for (int i = 0; i < concentrationUnits.length; i++)
                            items.add(FormatData.parse(mActivity.convtValue(concentrationUnits[i], mActivity.convtBase(unitSpinner.getSelectedItem().toString(),
                                    Double.parseDouble(numberInput.getText().toString()))), digitKind));

                        if(concentrationListAdapter!=null)
                            concentrationListAdapter.Refresh(items);
                        break;
                    case 11:
                        MainActivity.selectedTab = "tab_astronomy";
                        if (numberInput.getText().toString().matches("-?\\.?")) {
                            numberInput.setText(numberInput.getText().toString().replaceFirst("\\.?$", "0$0"));
                            numberInput.setSelection(numberInput.length());
                        }

                        for (int i = 0; i < astronomyUnits.length; i++)
                            items.add(FormatData.parse(mActivity.convtValue(astronomyUnits[i], mActivity.convtBase(unitSpinner.getSelectedItem().toString(),
                                    Double.parseDouble(numberInput.getText().toString()))), digitKind));

                        // Skipped while no Astronomy list adapter exists, like the other cases.
                        if (astronomyListAdapter != null) {
                            astronomyListAdapter.Refresh(items);
                        }
                        break;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        return rootView;
    }

    /**
     * Runs when the spinner's selection changes, including the position restored by onTabSelected
     * and the one set by a long press. It recomputes every row from the chosen unit and saves the
     * index under the category's key for onTabSelected to read back.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The picked label becomes the source unit for every row in this pass.
        String convertUnit = parent.getItemAtPosition(position).toString();
        MainActivity mActivity = (MainActivity)getActivity();
        final int digitKind = MainActivity.digitKind;
        Locale locale = Locale.getDefault();
        // The same process-wide locale switch as in onCreateView, applied again on every pick.
        if(digitKind>0) {
            locale = Locale.US;
            Locale.setDefault(locale);
        }
        ArrayList<String> items = new ArrayList<>();
        switch (category){
            case 0:
                MainActivity.selectedTab = "tab_pressure";
                // Unlike the watcher, this path pads only an empty field. The setText fires the
                // text watcher, which refreshes the rows once before this method computes and
                // refreshes them again.
                if(numberInput.getText().toString().equals(""))
                    numberInput.setText("0");

                // Picking bar with 3 in the field makes row i convtValue(pressureUnits[i],
                // convtBase("bar", 3)).
                for(int i=0;i<pressureUnits.length;i++)
                    items.add(FormatData.parse(mActivity.convtValue(pressureUnits[i], mActivity.convtBase(convertUnit,
                            Double.parseDouble(numberInput.getText().toString()))), digitKind));

                if(pressureListAdapter!=null)
                    pressureListAdapter.Refresh(items);
                // Stored as a position index after the refresh, under the key that onTabSelected
                // reads for this category.
                preference.setInteger("pressure_spin",position);
                break;
            case 1:
                MainActivity.selectedTab = "tab_force";
                if(numberInput.getText().toString().equals(""))
                    numberInput.setText("0");

                for(int i=0;i<forceUnits.length;i++)
                    items.add(FormatData.parse(mActivity.convtValue(forceUnits[i], mActivity.convtBase(convertUnit,
                            Double.parseDouble(numberInput.getText().toString()))), digitKind));

                if(forceListAdapter!=null)
                    forceListAdapter.Refresh(items);
                // Read back through getPosition with forceUnits on the next Force selection.
                preference.setInteger("force_spin",position);
                break;
            case 2:
                MainActivity.selectedTab = "tab_work";
                if(numberInput.getText().toString().equals(""))
                    numberInput.setText("0");

                for(int i=0;i<workUnits.length;i++)
                    items.add(FormatData.parse(mActivity.convtValue(workUnits[i], mActivity.convtBase(convertUnit,
                            Double.parseDouble(numberInput.getText().toString()))), digitKind));

                if(workListAdapter!=null)
                    workListAdapter.Refresh(items);
                preference.setInteger("work_spin",position);
                break;
            case 3:
                MainActivity.selectedTab = "tab_power";
                if(numberInput.getText().toString().equals(""))
                    numberInput.setText("0");

                for(int i=0;i<powerUnits.length;i++)
                    items.add(FormatData.parse(mActivity.convtValue(powerUnits[i], mActivity.convtBase(convertUnit,
                            Double.parseDouble(numberInput.getText().toString()))), digitKind));

                if(powerListAdapter!=null)
                    powerListAdapter.Refresh(items);
                preference.setInteger("power_spin",position);
                break;
            case 4:
                MainActivity.selectedTab = "tab_torque";
                if(numberInput.getText().toString().equals(""))
                    numberInput.setText("0");

                for(int i=0;i<torqueUnits.length;i++)
                    items.add(FormatData.parse(mActivity.convtValue(torqueUnits[i], mActivity.convtBase(convertUnit,
                            Double.parseDouble(numberInput.getText().toString()))), digitKind));

                if(torqueListAdapter!=null)
                    torqueListAdapter.Refresh(items);
                // Read back with getInteger on the next Torque selection, which takes the integer
                // as stored.
                preference.setInteger("torque_spin",position);
                break;
            case 5:
                MainActivity.selectedTab = "tab_flow";
                if(numberInput.getText().toString().equals(""))
                    numberInput.setText("0");

                for(int i=0;i<flowUnits.length;i++)
                    items.add(FormatData.parse(mActivity.convtValue(flowUnits[i], mActivity.convtBase(convertUnit,
                            Double.parseDouble(numberInput.getText().toString()))), digitKind));

                if(flowListAdapter!=null)
                    flowListAdapter.Refresh(items);
                // flow_spin keeps a position, so the same index still names the same slot across
                // the kr/jp and default flow labels.
                preference.setInteger("flow_spin",position);
                break;
            case 6:
                MainActivity.selectedTab = "tab_current";
                if(numberInput.getText().toString().equals(""))
                    numberInput.setText("0");

                for(int i=0;i<currentUnits.length;i++)
                    items.add(FormatData.parse(mActivity.convtValue(currentUnits[i], mActivity.convtBase(convertUnit,
                            Double.parseDouble(numberInput.getText().toString()))), digitKind));

                if(currentListAdapter!=null)
                    currentListAdapter.Refresh(items);
                preference.setInteger("current_spin",position);
                break;
            case 7:
                MainActivity.selectedTab = "tab_voltage";
                if(numberInput.getText().toString().equals(""))
                    numberInput.setText("0");

                for(int i=0;i<voltageUnits.length;i++)
                    items.add(FormatData.parse(mActivity.convtValue(voltageUnits[i], mActivity.convtBase(convertUnit,
                            Double.parseDouble(numberInput.getText().toString()))), digitKind));

                if(voltageListAdapter!=null)
                    voltageListAdapter.Refresh(items);
                preference.setInteger("voltage_spin",position);
                break;
            case 8:
                MainActivity.selectedTab = "tab_density";
                if(numberInput.getText().toString().equals(""))
                    numberInput.setText("0");

                for(int i=0;i<densityUnits.length;i++)
                    items.add(FormatData.parse(mActivity.convtValue(densityUnits[i], mActivity.convtBase(convertUnit,
                            Double.parseDouble(numberInput.getText().toString()))), digitKind));

                if(densityListAdapter!=null)
                    densityListAdapter.Refresh(items);
                // Under tag me this index counts g/dm³ at position 1, unlike the default density
                // set.
                preference.setInteger("density_spin",position);
                break;
            case 9:
                MainActivity.selectedTab = "tab_viscosity";
                if(numberInput.getText().toString().equals(""))
                    numberInput.setText("0");

                for(int i=0;i<viscosityUnits.length;i++)
                    items.add(FormatData.parse(mActivity.convtValue(viscosityUnits[i], mActivity.convtBase(convertUnit,
                            Double.parseDouble(numberInput.getText().toString()))), digitKind));

                if(viscosityListAdapter!=null)
                    viscosityListAdapter.Refresh(items);
                preference.setInteger("viscosity_spin",position);
                break;
            case 10:
                MainActivity.selectedTab = "tab_concentration";
                if(numberInput.getText().toString().equals(""))
                    numberInput.setText("0");

                for(int i=0;i<concentrationUnits.length;i++)
                    items.add(FormatData.parse(mActivity.convtValue(concentrationUnits[i], mActivity.convtBase(convertUnit,
                            Double.parseDouble(numberInput.getText().toString()))), digitKind));

                if(concentrationListAdapter!=null)
                    concentrationListAdapter.Refresh(items);
                preference.setInteger("concentration_spin",position);
                break;
            case 11:
                MainActivity.selectedTab = "tab_astronomy";
                if(numberInput.getText().toString().equals(""))
                    numberInput.setText("0");

                for(int i=0;i<astronomyUnits.length;i++)
                    items.add(FormatData.parse(mActivity.convtValue(astronomyUnits[i], mActivity.convtBase(convertUnit,
                            Double.parseDouble(numberInput.getText().toString()))), digitKind));

                if(astronomyListAdapter!=null)
                    astronomyListAdapter.Refresh(items);
                // The last category's key; its save follows the same order as every other case:
                // refresh first, then store.
                preference.setInteger("astronomy_spin",position);
                break;
        }
    }

    /**
     * Returns true for every item, marking it as handled here. action_fav opens Science_favorite,
     * action_setting opens UnitConverterSetting, and any other item does nothing.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_fav)
            startActivity(new Intent(getActivity(), Science_favorite.class));

        if (item.getItemId() == R.id.action_setting)
            startActivity(new Intent(getActivity(), UnitConverterSetting.class));

        return true;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * A two-column list adapter that shows the formatted value from items beside the label from
     * unitNames at the same index. getCount follows items, so items must not be longer than
     * unitNames. Refresh swaps the values list while the labels stay fixed for the adapter's life.
     */
    public class CustomAdapter extends BaseAdapter {
        public ArrayList<String> items;
        public String[] unitNames;

        public CustomAdapter(ArrayList<String> items, String[] unitNames) {
            this.items =items;
            this.unitNames=unitNames;
        }
        /**
         * Keeps the passed list itself rather than a copy, then notifyDataSetChanged redraws the
         * visible rows.
         */
        public void Refresh(ArrayList<String> items){
            this.items =items;
            notifyDataSetChanged();
        }


        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates only when the list has no row to recycle. With null as the parent, layout
            // parameters from the row layout's root are not applied.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.listview_item, null);
            }

            ((TextView) convertView.findViewById(R.id.tvlistitem1)).setText(items.get(position));
            ((TextView) convertView.findViewById(R.id.tvlistitem2)).setText(unitNames[position]);

            // The same row view is returned whether it was recycled or newly inflated, so both
            // text views are reset on every call.
            return convertView;
        }

        @Override
        public int getCount() {
            // The row count comes from the values list. An empty list shows no rows even though
            // unitNames still holds labels.
            return items.size();
        }

        @Override
        public Object getItem(int pos) {
            // Returns the position itself, boxed as an Integer, rather than the row's value or
            // label.
            return pos;

        }

        @Override
        public long getItemId(int pos) {
            // The row id is simply the position.
            return pos;
        }
    }


    /**
     * Rebuilds the tab strip on every resume, unless tab3_adshwn is set. In that case it only
     * clears the flag, keeping the current tabs and selection for that one resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(preference.getBoolean("tab3_adshwn")){
            preference.setBoolean("tab3_adshwn",false);
        }else {
            // With default1 set, a category tab is added only if its flag (first to twelveth) is
            // set, always in the fixed order Pressure to Astronomy; if none is set, the strip
            // stays empty. Without default1, only Pressure, Force, Work and Power are shown.
            if(preference.getBoolean("default1")){
                // Clearing first stops tabs piling up across resumes. TabLayout selects the first
                // tab added to an empty strip, which runs onTabSelected and rebuilds the list for
                // that category.
                tabLayout.removeAllTabs();
                if(preference.getBoolean("first")){
                    // Each tab text must match the case labels in onTabSelected and the long-click
                    // handler, since both switch on it.
                    tabLayout.addTab(tabLayout.newTab().setText("Pressure").setIcon(Constant.getTabDrawable(getActivity(),R.drawable.pressurewhite1)));
                }
                if(preference.getBoolean("second")){
                    tabLayout.addTab(tabLayout.newTab().setText("Force").setIcon(Constant.getTabDrawable(getActivity(),R.drawable.forcewhite)));
                }
                if(preference.getBoolean("third")){
                    tabLayout.addTab(tabLayout.newTab().setText("Work").setIcon(Constant.getTabDrawable(getActivity(),R.drawable.workwhite)));
                }
                if(preference.getBoolean("fourth")){
                    tabLayout.addTab(tabLayout.newTab().setText("Power").setIcon(Constant.getTabDrawable(getActivity(),R.drawable.powerwhite)));
                }
                if(preference.getBoolean("fifth")){
                    tabLayout.addTab(tabLayout.newTab().setText("Torque").setIcon(Constant.getTabDrawable(getActivity(),R.drawable.torque1)));
                }
                if(preference.getBoolean("sixth")){
                    tabLayout.addTab(tabLayout.newTab().setText("Flow").setIcon(Constant.getTabDrawable(getActivity(),R.drawable.flowwhite)));
                }
                if(preference.getBoolean("seventh")){
                    tabLayout.addTab(tabLayout.newTab().setText("Current").setIcon(Constant.getTabDrawable(getActivity(),R.drawable.currentwhite)));
                }
                if(preference.getBoolean("eighth")){
                    tabLayout.addTab(tabLayout.newTab().setText("Voltage").setIcon(Constant.getTabDrawable(getActivity(),R.drawable.voltagewhite)));
                }
                if(preference.getBoolean("ninth")){
                    tabLayout.addTab(tabLayout.newTab().setText("Density").setIcon(Constant.getTabDrawable(getActivity(),R.drawable.densitywhite)));
                }
                if(preference.getBoolean("tenth")){
                    tabLayout.addTab(tabLayout.newTab().setText("Viscosity").setIcon(Constant.getTabDrawable(getActivity(),R.drawable.viscositywhite)));
                }
                if(preference.getBoolean("eleventh")){
                    tabLayout.addTab(tabLayout.newTab().setText("Concentration").setIcon(Constant.getTabDrawable(getActivity(),R.drawable.concentrationwhite)));
                }
                if(preference.getBoolean("twelveth")){
                    tabLayout.addTab(tabLayout.newTab().setText("Astronomy").setIcon(Constant.getTabDrawable(getActivity(),R.drawable.astronomywhite)));
                }
            }else {
                // Same clearing step, so this branch also starts from an empty strip.
                tabLayout.removeAllTabs();
                // Pressure is added first, so it becomes the selected tab and its list is shown
                // after resume.
                tabLayout.addTab(tabLayout.newTab().setText("Pressure").setIcon(Constant.getTabDrawable(getActivity(),R.drawable.pressurewhite1)));
                tabLayout.addTab(tabLayout.newTab().setText("Force").setIcon(Constant.getTabDrawable(getActivity(),R.drawable.forcewhite)));
                tabLayout.addTab(tabLayout.newTab().setText("Work").setIcon(Constant.getTabDrawable(getActivity(),R.drawable.workwhite)));
                tabLayout.addTab(tabLayout.newTab().setText("Power").setIcon(Constant.getTabDrawable(getActivity(),R.drawable.powerwhite)));
            }
        }
    }
}
