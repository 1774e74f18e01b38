/*
 * Converts one typed number from a chosen unit into every unit of one category (length, area,
 * weight or volume) and lists the results under four tabs. onCreateView builds the tabs, unit
 * spinner, list and listeners; onStart then swaps in each category's unit names by the code
 * Constant.getLocale returns and, on its first run, rebuilds the length spinner and list. Text
 * edits, spinner choices and tab changes all call basicConversion with the selected unit and
 * number, and pass its rows to the tab's CustomAdapter. tabIndex picks the category, unitList
 * holds its units in display order, and spinner positions persist through preference.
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

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.app.unitconverter.files.Constant;
import com.app.unitconverter.files.FormatData;
import com.app.unitconverter.files.Preference;
import com.app.unitconverter.files.UnitConverterSetting;
import com.google.android.material.tabs.TabLayout;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class Tab1 extends Fragment implements AdapterView.OnItemSelectedListener {

    public View rootView;
    public ListView listView;
    /**
     * Category that every switch in basicConversion and the text watcher reads: 0 length, 1 area,
     * 2 weight, 3 volume. onTabSelected sets it from the tab's text before it rebuilds the spinner
     * and list, so later conversions use the new category's rows.
     */
    public int tabIndex = 0;
    public TabLayout tabLayout;
    /**
     * Source unit: the selected item's text is the unitName passed to basicConversion. Its adapter
     * is replaced on each tab change and on the first onStart.
     */
    public Spinner unitSpinner;
    /**
     * Number to convert. Its text goes through Double.parseDouble in onCreateView, onItemSelected,
     * the text watcher and onStart, so it must hold a parseable number whenever those run.
     */
    public EditText edtNumber;
    /**
     * Holds one spinner position per category, under the keys length_spin, area_spin, weight_spin
     * and volume_spin.
     */
    public Preference preference;

    /**
     * Spinner adapters, one per category. The long-click listener looks up unit names in the one
     * for the selected tab. Only lengthAdapter is built before any tab is selected; the others are
     * first created in onTabSelected.
     */
    public ArrayAdapter<String> lengthAdapter;
    public ArrayAdapter<String> weightAdapter;
    public ArrayAdapter<String> areaAdapter;
    public ArrayAdapter<String> volumeAdapter;

    /**
     * List adapters, one per category. The text watcher and onItemSelected refresh the one for
     * tabIndex, and skip it while it is still null.
     */
    public CustomAdapter lengthList;
    public CustomAdapter weightList;
    public CustomAdapter areaList;
    public CustomAdapter volumeList;

    /**
     * Unit names per category, indexed [tabIndex][row]. onCreateView points it at unitArrays, so
     * both fields refer to the same outer array, and onStart swaps in each row for the device's
     * locale code. basicConversion emits one result row per entry, in this order.
     */
    private String[][] unitList;
    /**
     * Four rows, one per category, filled in onCreateView with a starting set of names that
     * onStart replaces.
     */
    public String[][] unitArrays = new String[4][];
    /**
     * True until the first onStart has rebuilt the length spinner and list over the locale's
     * names.
     */
    private boolean firstStart = true;

    /**
     * One decimal digit. It is used only for the ounces part of the lb oz row, where 8 ounces
     * formats as 8.0.
     */
    public static final DecimalFormat df = new DecimalFormat("0.0");

    /**
     * Builds one row per unit of the current category in two steps. The first switch turns
     * edtNumber, given in unitName, into the category's base unit; the loop then turns that base
     * value into each listed unit and formats it. Each row is a map with "value" (display text)
     * and "kind" (unit name), which CustomAdapter.getView reads back. Example: tab 0, unitName
     * "ft" and 10 give convert = 3.048 m, and the "inch" row gets 3.048 / 25.4 * 1000 = 120.
     */
    private List basicConversion(String unitName, double edtNumber) {
        List<HashMap> list = new ArrayList<>();
        double convert = 0;
        /* Convert the input to the base unit of the tab (m, m², g, ℓ) */
        try {
            // Cases 0, 1 and 2 are length, area and weight. The default branch is volume, which
            // covers tabIndex 3 and any other value.
            switch (tabIndex) {
                case 0:
                    switch (unitName) {
                        // Metric lengths scale by powers of ten into metres: 5 in "cm" gives 5 /
                        // 100 = 0.05.
                        case "\u00b5m":
                            convert = edtNumber / 1000000.0;
                            break;
                        case "mm":
                            convert = edtNumber / 1000.0;
                            break;
                        case "cm":
                            convert = edtNumber / 100.0;
                            break;
                        case "dm":
                            convert = edtNumber / 10.0;
                            break;
                        case "m":
                            convert = edtNumber;
                            break;
                        case "hm":
                            convert = edtNumber * 100.0;
                            break;
                        case "km":
                            convert = edtNumber * 1000.0;
                            break;
                        case "inch":
                        case "in (Zoll)":
                            // Both inch names share one factor of 25.4 mm per inch, so 12 gives 12
                            // * 25.4 / 1000 = 0.3048 m.
                            convert = (edtNumber * 25.4) / 1000.0;
                            break;
                        case "inch (1/n)":
                            // The fractional-inch row takes plain decimal inches as input. Only
                            // its output text differs, and toInchFraction builds it later.
                            convert = (edtNumber * 25.4) / 1000.0;
                            break;
                        case "ft":
                        case "ft in":
                            // The ft in row also takes plain decimal feet as input; its
                            // feet-and-inches text is made only on output.
                            convert = (edtNumber * 304.8) / 1000.0;
                            break;
                        case "yd":
                            convert = (914.4000000000001 * edtNumber) / 1000.0;
                            break;
                        case "mile":
                            convert = 1609.344 * edtNumber;
                            break;
                        case "tommer":
                            convert = (26.15 * edtNumber) / 1000.0;
                            break;
                        case "fod":
                            convert = 0.31385 * edtNumber;
                            break;
                        case "fathom":
                            convert = (1828.8000000000002 * edtNumber) / 1000.0;
                            break;
                        // These three names share the 1852 m factor, so 2 gives 3704 m. The
                        // matching case in the loop divides by the same 1852.
                        case "NM":
                        case "\ud574\ub9ac":
                        case "\u6d77\u91cc":
                            convert = 1852.0 * edtNumber;
                            break;
                        // This pair divides by 3.3, the next case by 33, so one unit of the next
                        // case is a tenth of one here. The case after that multiplies by 6, so it
                        // is six of these.
                        case "\uc790":
                        case "\u5c3a":
                            convert = edtNumber / 3.3;
                            break;
                        case "\u5bf8":
                            convert = edtNumber / 33.0;
                            break;
                        case "\u9593":
                            convert = (edtNumber / 3.3) * 6.0;
                            break;
                        case "lieue":
                            convert = 4444.8 * edtNumber;
                            break;
                        case "legua":
                            convert = 5572.0 * edtNumber;
                            break;
                        case "mil (SE)":
                            convert = edtNumber * 10000.0;
                            break;
                        case "mil (DK)":
                            convert = 7532.48 * edtNumber;
                            break;
                        case "hand": {
                            // hands.inches notation: the decimal digit is the number of inches
                            double num = edtNumber + 0.00000001;
                            int hands = (int) num;
                            double rest = num - hands;
                            double inches;
                            // Example: 14.2 gives hands 14 and rest about 0.2, so the 0.25 band
                            // gives inches = 14 * 4 + 2 = 58 and convert = 58 * 25.4 / 1000 =
                            // 1.4732 m. hands << 2 is hands * 4. Digits 4 to 9, and rests of 0.95
                            // or more, add 4 to 10 inches, so 14.4 yields 60 inches, the same as
                            // 15 hands.
                            if (rest < 0.05) {
                                // With no inch digit the value counts as whole hands: 14 gives
                                // (int) 56.0 = 56 inches.
                                inches = (int) (edtNumber * 4.0);
                            } else if (rest < 0.15) {
                                inches = (hands << 2) + 1.0;
                            } else if (rest < 0.25) {
                                inches = (hands << 2) + 2.0;
                            } else if (rest < 0.35) {
                                inches = (hands << 2) + 3.0;
                            } else if (rest < 0.45) {
                                inches = (hands << 2) + 4.0;
                            } else if (rest < 0.55) {
                                inches = (hands << 2) + 5.0;
                            } else if (rest < 0.65) {
                                inches = (hands << 2) + 6.0;
                            } else if (rest < 0.75) {
                                inches = (hands << 2) + 7.0;
                            } else if (rest < 0.85) {
                                inches = (hands << 2) + 8.0;
                            } else if (rest < 0.95) {
                                inches = (hands << 2) + 9.0;
                            } else {
                                inches = (hands << 2) + 10.0;
                            }
                            convert = (inches * 25.4) / 1000.0;
                            break;
                        }
                        case "chain":
                            convert = (20116.800000000003 * edtNumber) / 1000.0;
                            break;
                        case "rod":
                            convert = (5029.2 * edtNumber) / 1000.0;
                            break;
                        case "vara":
                            convert = 0.8359 * edtNumber;
                            break;
                        case "U.S. Survey foot":
                            // The ratio 1200 / 3937 means 3937 survey feet are 1200 m.
                            convert = ((1200.0 * edtNumber) / 3937.0);
                            break;
                        // Any name not matched above is taken as already in metres, so its value
                        // passes through unchanged.
                        default:
                            convert = edtNumber;
                            break;
                    }
                    break;
                case 1:
                    switch (unitName) {
                        case "cm\u00b2":
                            // Area factors are the squares of the length ones. 1 m² is 10000 cm²,
                            // so 25000 cm² gives 2.5 m².
                            convert = edtNumber / 10000.0;
                            break;
                        case "dm\u00b2":
                            convert = edtNumber / 100.0;
                            break;
                        case "m\u00b2":
                            convert = edtNumber;
                            break;
                        // Both names are 100 m². dunam below is 1000 m² and ha is 10000 m².
                        case "a":
                        case "ar":
                            convert = edtNumber * 100.0;
                            break;
                        case "dunam":
                            convert = (edtNumber * 1000.0);
                            break;
                        case "ha":
                            convert = edtNumber * 10000.0;
                            break;
                        case "km\u00b2":
                            convert = edtNumber * 1000000.0;
                            break;
                        case "mm\u00b2":
                            convert = edtNumber / 1000000.0;
                            break;
                        case "in\u00b2":
                            // 645.16 mm² per in² is 25.4 squared, and dividing by 1e6 turns mm²
                            // into m². 100 in² gives 0.064516 m².
                            convert = 645.16 * edtNumber;
                            convert /= 1000000.0;
                            break;
                        case "ft\u00b2":
                            // 92903.04 mm² per ft² is 304.8 squared, the ft factor used for
                            // length.
                            convert = edtNumber * 92903.04000000001;
                            convert /= 1000000.0;
                            break;
                        case "yd\u00b2":
                            convert = edtNumber * 836127.36;
                            convert /= 1000000.0;
                            break;
                        case "Gunta":
                            // Gunta is 121 yd²: an input of 1 gives 0.83612736 * 121 =
                            // 101.17141056 m².
                            convert = ((edtNumber * 836127.36) / 1000000.0) * 121.0;
                            break;
                        case "Cent (dismil)":
                            // The divisor here is 100 times the acre case's, so this unit is a
                            // hundredth of an acre: 1 gives about 40.4686 m².
                            convert = (((edtNumber * 92903.04000000001) / 100000000.0) * 43560.0);
                            break;
                        case "acre":
                            // An acre is 43560 ft²: an input of 1 gives 0.09290304 * 43560 =
                            // 4046.8564224 m².
                            convert = (((edtNumber * 92903.04000000001) / 1000000.0) * 43560.0);
                            break;
                        case "mile\u00b2":
                            convert = (2589988.110336 * edtNumber);
                            break;
                        case "\ud3c9":
                        case "\u576a":
                            // This pair divides by 0.3025, so 1 gives about 3.3058 m². The next
                            // pair is 300 of these.
                            convert = edtNumber / 0.3025;
                            break;
                        case "\ub2e8\ubcf4":
                        case "\u53cd":
                            convert = ((edtNumber / 0.3025) * 300.0);
                            break;
                        // This name is 4 m² each, and the next one is 400 of it, so 1 of the next
                        // gives 1600 m².
                        case "\u0e15\u0e32\u0e23\u0e32\u0e07\u0e27\u0e32":
                            convert = edtNumber * 4.0;
                            break;
                        case "\u0e44\u0e23\u0e48":
                            convert = ((edtNumber * 4.0) * 400.0);
                            break;
                        case "square":
                            // square is 100 ft²: 92903.04 / 10000 = 9.290304 m² for an input of 1.
                            convert = (edtNumber * 92903.04000000001) / 10000.0;
                            break;
                        case "rood":
                            // rood is a quarter of the acre expression, and perch² below is 1/160
                            // of it.
                            convert = (((((edtNumber * 92903.04000000001) / 1000000.0) * 43560.0) / 4.0));
                            break;
                        case "perch\u00b2":
                            convert = (((((edtNumber * 92903.04000000001) / 1000000.0) * 43560.0) / 160.0));
                            break;
                        case "n\u00f6l":
                            convert = (3.59665125 * edtNumber);
                            break;
                        case "kh":
                            convert = (5754.642 * edtNumber);
                            break;
                        case "cuerda":
                            convert = (3930.395625 * edtNumber);
                            break;
                        case "marla":
                            convert = (20.903184 * edtNumber);
                            break;
                        case "manzana":
                            convert = (6987.37169025 * edtNumber);
                            break;
                        case "arpent\u00b2":
                            convert = (3418.74 * edtNumber);
                            break;
                        case "vara\u00b2":
                            // The vara length factor is applied twice, so 1 gives about 0.69873
                            // m². The loop divides by that square, precomputed as 0.69872881.
                            convert = ((0.8359 * edtNumber) * 0.8359);
                            break;
                        default:
                            convert = edtNumber;
                            break;
                    }
                    break;
                case 2:
                    switch (unitName) {
                        case "\u00b5g":
                            // Weight is carried in grams, and metric prefixes scale by powers of
                            // ten: 2 kg gives 2000 g.
                            convert = edtNumber / 1000000.0;
                            break;
                        case "mg":
                            convert = edtNumber / 1000.0;
                            break;
                        case "g":
                            convert = edtNumber;
                            break;
                        case "dag":
                        case "dkg":
                            convert = edtNumber * 10.0;
                            break;
                        case "kg":
                            convert = (edtNumber * 1000.0);
                            break;
                        case "q":
                            convert = 100000.0 * edtNumber;
                            break;
                        case "tonne":
                        case "tonne (metric)":
                            convert = edtNumber * 1000000.0;
                            break;
                        case "ton (UK)":
                        case "ton (UK, long)":
                            // Long and short tons are 2240 and 2000 pounds of 453.59237 g each: 1
                            // long ton gives 1016046.9088 g.
                            convert = ((edtNumber * 453.59237) * 2240.0);
                            break;
                        case "ton (US)":
                        case "ton (US, short)":
                            convert = ((edtNumber * 453.59237) * 2000.0);
                            break;
                        case "grain":
                            // grain is 1/7000 of the pound, about 0.0648 g. oz t, lb t and tola
                            // below are 480, 5760 and 180 grains.
                            convert = ((edtNumber * 453.59237) / 7000.0);
                            break;
                        case "oz":
                            // 28.349523125 g is 453.59237 / 16, a sixteenth of the pound used
                            // below.
                            convert = 28.349523125 * edtNumber;
                            break;
                        case "lb (pound)":
                        case "lb (\ud30c\uc6b4\ub4dc)":
                        case "lb (\u30dd\u30f3\u30c9)":
                        // lb oz input is plain decimal pounds; its pounds-and-ounces text is built
                        // only on output.
                        case "lb oz":
                            convert = edtNumber * 453.59237;
                            break;
                        case "qq":
                            convert = 45359.237 * edtNumber;
                            break;
                        case "carat":
                        case "\uce90\ub7ff":
                        case "\u30ab\u30e9\u30c3\u30c8":
                            convert = 0.2 * edtNumber;
                            break;
                        case "\ub3c8":
                            // (0.00375 * x) * 1000 is 3.75 g per unit, and the loop divides by
                            // 3.75 to match.
                            convert = (0.00375 * edtNumber) * 1000.0;
                            break;
                        case "\ub0e5":
                            convert = 37.5 * edtNumber;
                            break;
                        case "stone (UK)":
                            convert = 6350.293180000001 * edtNumber;
                            break;
                        case "cwt":
                            convert = 50802.345440000005 * edtNumber;
                            break;
                        case "dwt":
                            // 10886.21688 is 24 * 453.59237, so one dwt is 24 grains, or
                            // 1.55517384 g.
                            convert = ((10886.21688 * edtNumber) / 7000.0);
                            break;
                        case "oz t":
                            convert = ((((edtNumber * 453.59237) / 7000.0) * 480.0));
                            break;
                        case "lb t":
                            convert = ((((edtNumber * 453.59237) / 7000.0) * 5760.0));
                            break;
                        case "\u00e6\u2013\u00a4":
                            // This name is 4/3 of a pound: 3 gives 4 * 453.59237 = 1814.36948 g.
                            convert = (((edtNumber * 453.59237) * 4.0) / 3.0);
                            break;
                        case "tola":
                            convert = (((edtNumber * 453.59237) / 7000.0) * 180.0);
                            break;
                        case "ratti":
                            convert = 0.182 * edtNumber;
                            break;
                        case "slug":
                            convert = 14593.903 * edtNumber;
                            break;
                        default:
                            convert = edtNumber;
                            break;
                    }
                    break;
                default:
                    switch (unitName) {
                        case "m\u2113 (cc)":
                        case "ml (cc)":
                        case "ml":
                            // Volume is carried in litres. The three milli names share the 1/1000
                            // factor, so 250 gives 0.25.
                            convert = edtNumber / 1000.0;
                            break;
                        case "cl":
                            convert = edtNumber / 100.0;
                            break;
                        case "d\u2113":
                        case "dl":
                            convert = edtNumber / 10.0;
                            break;
                        case "\u2113":
                        case "l":
                        case "dm\u00b3":
                            convert = edtNumber;
                            break;
                        case "hl":
                            convert = edtNumber * 100.0;
                            break;
                        case "mm\u00b3":
                            convert = edtNumber / 1000000.0;
                            break;
                        case "cm\u00b3":
                            convert = edtNumber / 1000.0;
                            break;
                        case "m\u00b3":
                            // A cubic metre is 1000 litres, so the factor runs opposite to the mm³
                            // and cm³ cases above.
                            convert = edtNumber * 1000.0;
                            break;
                        case "in\u00b3":
                            convert = 16.387064 * edtNumber;
                            convert = convert / 1000.0;
                            break;
                        case "ft\u00b3":
                            // 28316846.592 is 304.8 cubed, in mm³; dividing by 1e6 gives litres,
                            // about 28.3168 for 1 ft³.
                            convert = edtNumber * 2.8316846592000004E07;
                            convert = convert / 1000000.0;
                            break;
                        case "yd\u00b3":
                            convert = 7.64554857984E08 * edtNumber;
                            convert = convert / 1000000.0;
                            break;
                        case "gal (UK)":
                        case "gal (\u82f1)":
                            // Both UK gallon names use 4546.089987027647 mL. fl oz (UK) and pt
                            // (UK) below are 1/160 and 1/8 of it.
                            convert = edtNumber * 4546.089987027647;
                            convert = convert / 1000.0;
                            break;
                        case "gal (US)":
                        case "gal (\u7f8e)":
                        case "gal (\u7c73)":
                            // The US gallon names use 3785.411784 mL. fl oz (US), qt (US) and pt
                            // (US) below are 1/128, 1/4 and 1/8 of it.
                            convert = edtNumber * 3785.411784;
                            convert = convert / 1000.0;
                            break;
                        case "bbl":
                            convert = 158987.294928 * edtNumber;
                            convert = convert / 1000.0;
                            break;
                        case "\ud649":
                        // The three pairs of names from here scale by ten from 0.18039 litres:
                        // 0.18039, 1.8039, then 18.039.
                        case "\u5408":
                            convert = 0.18039 * edtNumber;
                            break;
                        case "\ub418":
                        case "\u5347":
                            convert = 1.8039 * edtNumber;
                            break;
                        case "\ub9d0":
                        case "\u6597":
                            convert = 18.038999999999998 * edtNumber;
                            break;
                        case "fl oz (UK)":
                            convert = edtNumber * 4546.089987027647;
                            convert = convert / 160000.0;
                            break;
                        case "fl oz (US)":
                            convert = edtNumber * 3785.411784;
                            convert = convert / 128000.0;
                            break;
                        case "qt (US)":
                            convert = edtNumber * 3785.411784;
                            convert = convert / 1000.0;
                            convert = convert / 4.0;
                            break;
                        case "pt (UK)":
                            convert = edtNumber * 4546.089987027647;
                            convert = convert / 1000.0;
                            convert = convert / 8.0;
                            break;
                        case "pt (US)":
                            convert = edtNumber * 3785.411784;
                            convert = convert / 1000.0;
                            convert = convert / 8.0;
                            break;
                        case "bu\u0219el":
                            convert = 36.0 * edtNumber;
                            break;
                        case "bushel":
                            convert = 35239.070166879996 * edtNumber;
                            convert = convert / 1000.0;
                            break;
                        case "brass":
                            convert = edtNumber * 2.8316846592000004E07;
                            // brass is 100 ft³: 28316846.592 / 10000 = 2831.6846592 litres for 1.
                            convert = convert / 10000.0;
                            break;
                        case "acre-foot":
                            convert = edtNumber * 2.8316846592000004E07;
                            convert = convert / 1000000.0;
                            // acre-foot is the ft³ value times 43560, so 1 gives about 1233481.84
                            // litres.
                            convert = convert * 43560.0;
                            break;
                        default:
                            convert = edtNumber;
                            break;
                    }
                    break;
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            convert = 0.0;
        }

        /* Change US digits */
        int digitVal = MainActivity.digitKind;
        Locale currentLoc = Locale.getDefault();
        if (digitVal > 0) Locale.setDefault(Locale.US);

        // An unmatched unit keeps the value of the previous row
        double result = 0.0;
        // Every row is derived from the one base value convert, so the rows agree with each other.
        // The loop order, and so the list order, follows unitList[tabIndex].
        for (int i = 0; i < unitList[tabIndex].length; i++) {
            HashMap<String, String> item = new HashMap<>();

            /* Length */
            if (tabIndex == 0) {
                // Each case inverts its input case above: 0.3048 m in the inch row gives 0.3048 /
                // 25.4 * 1000 = 12.
                switch (unitList[0][i]) {
                    case "\u00b5m":
                        result = convert * 1000000.0;
                        break;
                    case "mm":
                        result = convert * 1000.0;
                        break;
                    case "cm":
                        result = convert * 100.0;
                        break;
                    case "dm":
                        result = convert * 10.0;
                        break;
                    case "m":
                        result = convert;
                        break;
                    case "hm":
                        result = convert / 100.0;
                        break;
                    case "km":
                        result = convert / 1000.0;
                        break;
                    case "inch":
                    case "in (Zoll)":
                        result = (convert / 25.4) * 1000.0;
                        break;
                    case "inch (1/n)":
                        result = (convert / 25.4) * 1000.0;
                        break;
                    case "ft":
                    case "ft in":
                        result = (convert / 304.8) * 1000.0;
                        break;
                    case "yd":
                        result = (convert / 914.4000000000001) * 1000.0;
                        break;
                    case "mile":
                        result = convert / 1609.344;
                        break;
                    case "tommer":
                        result = (convert / 26.15) * 1000.0;
                        break;
                    case "fod":
                        result = convert / 0.31385;
                        break;
                    case "fathom":
                        result = (convert / 1828.8000000000002) * 1000.0;
                        break;
                    case "NM":
                    case "\ud574\ub9ac":
                    case "\u6d77\u91cc":
                        result = convert / 1852.0;
                        break;
                    case "\uc790":
                    case "\u5c3a":
                        result = 3.3 * convert;
                        break;
                    case "\u5bf8":
                        result = 33.0 * convert;
                        break;
                    case "\u9593":
                        result = (3.3 * convert) / 6.0;
                        break;
                    case "lieue":
                        result = convert / 4444.8;
                        break;
                    case "legua":
                        result = convert / 5572.0;
                        break;
                    case "mil (SE)":
                        result = convert / 10000.0;
                        break;
                    case "mil (DK)":
                        result = convert / 7532.48;
                        break;
                    case "hand": {
                        // Metres become inches, which split into whole hands (num / 4) and an inch
                        // remainder (num % 4) shown as the tenth digit. 1.4732 m gives num = 58
                        // and cal = 2, so the row reads 14.2. The 1e-8 nudge guards the band edges
                        // as on the input side.
                        double num = ((convert / 25.4) * 1000.0) + 0.00000001;
                        double cal = num % 4.0;
                        if (cal < 0.5) {
                            result = (int) (num / 4.0);
                        } else if (cal < 1.5) {
                            result = (int) (num / 4.0) + 0.1;
                        } else if (cal < 2.5) {
                            result = (int) (num / 4.0) + 0.2;
                        } else if (cal < 3.5) {
                            result = (int) (num / 4.0) + 0.3;
                        } else {
                            // A remainder of 3.5 inches or more rounds up to the next whole hand:
                            // 59.6 inches, with cal 3.6, shows as 14 + 1 = 15.0.
                            result = (int) (num / 4.0) + 1.0;
                        }
                        break;
                    }
                    case "chain":
                        result = (convert / 20116.800000000003) * 1000.0;
                        break;
                    case "rod":
                        result = (convert / 5029.2) * 1000.0;
                        break;
                    case "vara":
                        result = convert / 0.8359;
                        break;
                    case "U.S. Survey foot":
                        // Undoes the input case: 1200 m gives 3937.
                        result = (convert / 1200.0) * 3937.0;
                        break;
                }
            }

            /* Area */
            else if (tabIndex == 1) {
                switch (unitList[1][i]) {
                    case "cm\u00b2":
                        result = convert * 10000.0;
                        break;
                    case "dm\u00b2":
                        result = convert * 100.0;
                        break;
                    case "m\u00b2":
                        result = convert;
                        break;
                    case "a":
                    case "ar":
                        result = convert / 100.0;
                        break;
                    case "dunam":
                        result = convert / 1000.0;
                        break;
                    case "ha":
                        result = convert / 10000.0;
                        break;
                    case "km\u00b2":
                        result = convert / 1000000.0;
                        break;
                    case "mm\u00b2":
                        result = convert * 1000000.0;
                        break;
                    case "in\u00b2":
                        // 0.064516 m² gives 100 in², undoing the input case.
                        result = (convert / 645.16) * 1000000.0;
                        break;
                    case "ft\u00b2":
                        result = (convert / 92903.04000000001) * 1000000.0;
                        break;
                    case "yd\u00b2":
                        result = (convert / 836127.36) * 1000000.0;
                        break;
                    case "Gunta":
                        result = ((convert / 836127.36) * 1000000.0) / 121.0;
                        break;
                    case "Cent (dismil)":
                        result = ((convert / 92903.04000000001) * 100000000.0) / 43560.0;
                        break;
                    case "acre":
                        result = ((convert / 92903.04000000001) * 1000000.0) / 43560.0;
                        break;
                    case "mile\u00b2":
                        result = convert / 2589988.110336;
                        break;
                    case "\ud3c9":
                    case "\u576a":
                        result = 0.3025 * convert;
                        break;
                    case "\ub2e8\ubcf4":
                    case "\u53cd":
                        result = (0.3025 * convert) / 300.0;
                        break;
                    case "\u0e15\u0e32\u0e23\u0e32\u0e07\u0e27\u0e32":
                        result = convert / 4.0;
                        break;
                    case "\u0e44\u0e23\u0e48":
                        result = (convert / 4.0) / 400.0;
                        break;
                    case "square":
                        result = (convert / 92903.04000000001) * 10000.0;
                        break;
                    case "rood":
                        // The acre count times 4, so 4046.8564224 m² gives 4 roods; perch² below
                        // uses 160 instead.
                        result = convert / 92903.04000000001 * 1000000.0 / 43560.0 * 4.0;
                        break;
                    case "perch\u00b2":
                        result = convert / 92903.04000000001 * 1000000.0 / 43560.0 * 160.0;
                        break;
                    case "n\u00f6l":
                        result = convert / 3.59665125;
                        break;
                    case "kh":
                        result = convert / 5754.642;
                        break;
                    case "cuerda":
                        result = convert / 3930.395625;
                        break;
                    case "marla":
                        result = convert / 20.903184;
                        break;
                    case "manzana":
                        result = convert / 6987.37169025;
                        break;
                    case "arpent\u00b2":
                        result = convert / 3418.74;
                        break;
                    case "vara\u00b2":
                        // 0.69872881 is 0.8359 squared, so this undoes the vara² input case.
                        result = convert / 0.69872881;
                        break;
                }
            }

            /* Weight */
            else if (tabIndex == 2) {
                switch (unitList[2][i]) {
                    case "\u00b5g":
                        result = convert * 1000000.0;
                        break;
                    case "mg":
                        result = convert * 1000.0;
                        break;
                    case "g":
                        result = convert;
                        break;
                    case "dag":
                    case "dkg":
                        result = convert / 10.0;
                        break;
                    case "kg":
                        result = convert / 1000.0;
                        break;
                    case "q":
                        result = convert / 100000.0;
                        break;
                    case "tonne":
                    case "tonne (metric)":
                        result = convert / 1e+6;
                        break;
                    case "ton (UK)":
                    case "ton (UK, long)":
                        result = (convert / 453.59237) / 2240.0;
                        break;
                    case "ton (US)":
                    case "ton (US, short)":
                        result = (convert / 453.59237) / 2000.0;
                        break;
                    case "grain":
                        result = (convert / 453.59237) * 7000.0;
                        break;
                    case "oz":
                        result = convert / 28.349523125;
                        break;
                    case "lb (pound)":
                    case "lb (\ud30c\uc6b4\ub4dc)":
                    case "lb (\u30dd\u30f3\u30c9)":
                    case "lb oz":
                        result = convert / 453.59237;
                        break;
                    case "qq":
                        result = convert / 45359.237;
                        break;
                    case "carat":
                    case "\uce90\ub7ff":
                    case "\u30ab\u30e9\u30c3\u30c8":
                        // At 0.2 g per carat, 1 g gives 5.
                        result = convert / 0.2;
                        break;
                    case "\ub3c8":
                        result = convert / 3.75;
                        break;
                    case "\ub0e5":
                        result = convert / 37.5;
                        break;
                    case "stone (UK)":
                        result = convert / 6350.293180000001;
                        break;
                    case "cwt":
                        result = convert / 50802.345440000005;
                        break;
                    case "dwt":
                        result = (convert / 10886.21688) * 7000.0;
                        break;
                    case "oz t":
                        // Grams become grains, then 480 grains make one oz t, so 31.1034768 g
                        // gives 1.
                        result = ((convert / 453.59237) * 7000.0) / 480.0;
                        break;
                    case "lb t":
                        result = ((convert / 453.59237) * 7000.0) / 5760.0;
                        break;
                    case "\u00e6\u2013\u00a4":
                        result = ((convert / 453.59237) / 4.0) * 3.0;
                        break;
                    case "tola":
                        result = ((convert / 453.59237) * 7000.0) / 180.0;
                        break;
                    case "ratti":
                        result = convert / 0.182;
                        break;
                    case "slug":
                        result = convert / 14593.903;
                        break;
                }
            }

            /* Volume */
            else {
                switch (unitList[3][i]) {
                    case "m\u2113 (cc)":
                    case "ml (cc)":
                    case "ml":
                        result = convert * 1000.0;
                        break;
                    case "cl":
                        result = convert * 100.0;
                        break;
                    case "d\u2113":
                    case "dl":
                        result = convert * 10.0;
                        break;
                    case "\u2113":
                    case "l":
                    case "dm\u00b3":
                        result = convert;
                        break;
                    case "hl":
                        result = convert / 100.0;
                        break;
                    case "mm\u00b3":
                        result = convert * 1000000.0;
                        break;
                    case "cm\u00b3":
                        result = convert * 1000.0;
                        break;
                    case "m\u00b3":
                        result = convert / 1000.0;
                        break;
                    case "in\u00b3":
                        result = (convert / 16.387064) * 1000.0;
                        break;
                    case "ft\u00b3":
                        result = (convert / 2.8316846592000004E07) * 1000000.0;
                        break;
                    case "yd\u00b3":
                        result = (convert / 7.64554857984E08) * 1000000.0;
                        break;
                    case "gal (UK)":
                    case "gal (\u82f1)":
                        result = (convert / 4546.089987027647) * 1000.0;
                        break;
                    case "gal (US)":
                    case "gal (\u7f8e)":
                    case "gal (\u7c73)":
                        result = (convert / 3785.411784) * 1000.0;
                        break;
                    case "bbl":
                        result = (convert / 158987.294928) * 1000.0;
                        break;
                    case "\ud649":
                    case "\u5408":
                        result = convert / 0.18039;
                        break;
                    case "\ub418":
                    case "\u5347":
                        result = convert / 1.8039;
                        break;
                    case "\ub9d0":
                    case "\u6597":
                        result = convert / 18.038999999999998;
                        break;
                    case "fl oz (UK)":
                        result = 160000.0 * (convert / 4546.089987027647);
                        break;
                    case "fl oz (US)":
                        result = (convert / 3785.411784) * 128000.0;
                        break;
                    case "qt (US)":
                        result = convert / 3785.411784 * 1000.0 * 4.0;
                        break;
                    case "pt (UK)":
                        result = convert / 4546.089987027647 * 1000.0 * 8.0;
                        break;
                    case "pt (US)":
                        result = convert / 3785.411784 * 1000.0 * 8.0;
                        break;
                    case "bu\u0219el":
                        result = convert / 36.0;
                        break;
                    case "bushel":
                        result = (convert / 35239.070166879996) * 1000.0;
                        break;
                    case "brass":
                        result = (convert / 2.8316846592000004E07) * 10000.0;
                        break;
                    case "acre-foot":
                        result = convert / 2.8316846592000004E07 * 1000000.0 / 43560.0;
                        break;
                    // A volume name not matched above shows the litre value unchanged. The other
                    // three loops have no default, so their unmatched rows keep the previous row's
                    // result.
                    default:
                        result = convert;
                        break;
                }
            }

            // Rows whose unit needs text rather than a plain number are formatted here; the switch
            // above still computed their numeric result. inch (1/n) renders inches with a
            // fraction, so 2.3 reads 2 5/16".
            if (tabIndex == 0 && unitList[0][i].equals("inch (1/n)")) {
                item.put("value", toInchFraction(result));
            }
            else if (tabIndex == 0 && unitList[0][i].equals("ft in")) {
                String ftinVal;
                // Values under 0.0013 ft, negatives included, show 0 without going through
                // toInchFraction. 0.0013 ft is 0.0156 in, next to the 1/64 in below which
                // toInchFraction finds no fraction.
                if (result < 0.0013)
                    ftinVal = "0";
                else {
                    long feet = (long) result;
                    // Whole feet, then the leftover times 12 as fractional inches. 5.5 gives 5
                    // feet, and 0.5 * 12 = 6.0 becomes 6", so the row reads 5' 6".
                    ftinVal = feet + "' " + toInchFraction((float) (result - feet) * 12.0f);
                }
                item.put("value", ftinVal);
            }
            else if (tabIndex == 2 && unitList[2][i].equals("lb oz")) {
                String lbozVal;
                // Values under 0.003 lb, negatives included, show 0.
                if (result < 0.003)
                    lbozVal = "0";
                else {
                    long pounds = (long) result;
                    String ounces = df.format((float) (result - pounds) * 16.0f);
                    // Example: 2.5 lb gives pounds 2 and ounces df.format(8.0) = "8.0", so the
                    // text is 2lbs 8.0oz. Exactly one whole pound uses the singular "lb ", and
                    // 0.0625 lb gives 0lbs 1.0oz.
                    lbozVal = pounds + (pounds == 1L ? "lb " : "lbs ") + ounces + "oz";
                }
                item.put("value", lbozVal);
            }
            else {
                // Every other row is turned into text by FormatData.parse with the same digitVal,
                // while the locale chosen above is still the default.
                item.put("value", FormatData.parse(result, digitVal)); // number format
            }
            // kind is the row's unit name. getView shows it in tvlistitem2, and the long-click
            // listener reads it back from there to pick the spinner's unit.
            item.put("kind", unitList[tabIndex][i]);
            list.add(item);
        }

        /* Change current digits */
        if (digitVal > 0)
            Locale.setDefault(currentLoc);

        return list;
    }

    /* Inches with the remainder rounded to the nearest 1/32 inch */
    public static String toInchFraction(double value) {
        // fractions[k - 1] is k/32 of an inch in lowest terms, for k from 1 to 31.
        final String[] fractions = {"1/32", "1/16", "3/32", "1/8", "5/32", "3/16", "7/32", "1/4",
                "9/32", "5/16", "11/32", "3/8", "13/32", "7/16", "15/32", "1/2",
                "17/32", "9/16", "19/32", "5/8", "21/32", "11/16", "23/32", "3/4",
                "25/32", "13/16", "27/32", "7/8", "29/32", "15/16", "31/32"};
        // The cast truncates toward zero, so for a negative value wholeInches sits at or above it
        // and the remainder is zero or negative.
        long wholeInches = (long) value;
        String integerPart;
        // With no positive whole inches the integer part is empty, so 0.5 reads " 1/2"" with a
        // leading space.
        if (wholeInches > 0)
            integerPart = Long.toString(wholeInches);
        else
            integerPart = "";
        float remainder = (float) (value - wholeInches);

        // Picks the k whose band ((2k-1)/64, (2k+1)/64] holds the remainder, which rounds it to
        // the nearest 1/32. Example: 2.3 gives remainder 0.3, and 0.3 * 64 = 19.2 falls in (19,
        // 21], so k = 10 and the text is 2 5/16".
        for (int k = 1; k < 32; k++) {
            if (!(remainder <= (2 * k - 1) / 64f) && !(remainder > (2 * k + 1) / 64f))
                return integerPart + " " + fractions[k - 1] + "\"";
        }
        // A remainder past 63/64 rounds up to the next whole inch: 2.99 gives 3".
        if (remainder >= 63 / 64f)
            return (wholeInches + 1) + "\"";
        // Only a remainder of 1/64 or less, or a negative one, gets this far. A value with no
        // positive whole inches, such as 0.01 or any negative, shows 0".
        if (wholeInches <= 0 || remainder > 1 / 64f)
            return "0\"";
        // Positive whole inches with a remainder of at most 1/64 show only the whole number: 6.0
        // gives 6".
        return integerPart + "\"";
    }

    /**
     * Inflates the shared menu through the activity's inflater and hides the action_fav and
     * action_reset items on this screen.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        getActivity().getMenuInflater().inflate(R.menu.menu, menu);
        menu.findItem(R.id.action_fav).setVisible(false);
        menu.findItem(R.id.action_reset).setVisible(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);
        rootView = inflater.inflate(R.layout.activity_tab1, container, false);

        tabLayout = rootView.findViewById(R.id.tab1layout);
        preference = new Preference(getActivity());

        edtNumber = rootView.findViewById(R.id.edtnumber1);
        // The layout's starting text must parse as a double, or parseDouble throws here. The tab
        // listener below captures this value and uses it for every tab change.
        double present_value = Double.parseDouble(edtNumber.getText().toString());

        /* Initialize each array */
        // Length
        unitArrays[0] = new String[]{"\u00b5m", "mm", "cm", "dm", "m", "km", "inch", "ft", "yd", "mile", "nmile"};
        // Area
        unitArrays[1] = new String[]{"mm\u00b2", "cm\u00b2", "m\u00b2", "ha", "km\u00b2", "in\u00b2", "ft\u00b2", "yd\u00b2", "acre"};
        // Weight
        unitArrays[2] = new String[]{"\u00b5g", "mg", "g", "kg", "lb (pound)", "oz", "grain", "tonne", "ton (UK)"};
        // Volume
        unitArrays[3] = new String[]{"m\u2113 (cc)", "d\u2113", "\u2113", "cm\u00b3", "m\u00b3", "in\u00b3", "ft\u00b3", "yd\u00b3", "gal (UK)", "gal (US)", "bbl", "fl oz (US)"};

        // unitList and unitArrays now name the same outer array, so onStart's row replacements
        // show through both.
        unitList = unitArrays;

        // These texts must match the case labels in onTabSelected, which switches on them.
        tabLayout.addTab(tabLayout.newTab().setText("Length").setIcon(R.drawable.lenghtwhite));
        tabLayout.addTab(tabLayout.newTab().setText("Area").setIcon(R.drawable.areawhite));
        tabLayout.addTab(tabLayout.newTab().setText("Weight").setIcon(R.drawable.weightwhite));
        tabLayout.addTab(tabLayout.newTab().setText("Volume").setIcon(R.drawable.volumewhite));

        // Tab 0 starts selected, so it alone gets the selected tint; onTabSelected and
        // onTabUnselected keep the icons in step afterwards.
        tabLayout.getTabAt(0).getIcon().setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorred), PorterDuff.Mode.SRC_IN);
        tabLayout.getTabAt(1).getIcon().setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorlightblue), PorterDuff.Mode.SRC_IN);
        tabLayout.getTabAt(2).getIcon().setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorlightblue), PorterDuff.Mode.SRC_IN);
        tabLayout.getTabAt(3).getIcon().setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorlightblue), PorterDuff.Mode.SRC_IN);

        // The first colour is for unselected tab text and the second for the selected one,
        // matching the icon tints.
        tabLayout.setTabTextColors(ContextCompat.getColor(getActivity(), R.color.colorlightblue),
                ContextCompat.getColor(getActivity(), R.color.colorred));

        // tabLayout's first child, cast to LinearLayout, holds the tabs. A 1 x 1 black drawable
        // with no padding draws a thin line between neighbouring tabs.
        LinearLayout linearLayout = (LinearLayout) tabLayout.getChildAt(0);
        linearLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.BLACK);
        drawable.setSize(1, 1);
        linearLayout.setDividerPadding(0);
        linearLayout.setDividerDrawable(drawable);

        unitSpinner = rootView.findViewById(R.id.spinner);
        listView = rootView.findViewById(R.id.listview1);
        // A long press makes that row's unit the source unit. Its name, read from tvlistitem2, is
        // looked up in the current tab's spinner adapter and selected, and onItemSelected then
        // recomputes the list from it.
        listView.setOnItemLongClickListener((parent, view, i, l) -> {
            TextView val = view.findViewById(R.id.tvlistitem2);
            final String text = val.getText().toString();
            switch (tabLayout.getSelectedTabPosition()) {
                case 0:
                    unitSpinner.setSelection(lengthAdapter.getPosition(text));
                    break;
                case 1:
                    unitSpinner.setSelection(areaAdapter.getPosition(text));
                    break;
                case 2:
                    unitSpinner.setSelection(weightAdapter.getPosition(text));
                    break;
                case 3:
                    unitSpinner.setSelection(volumeAdapter.getPosition(text));
                    break;
            }
            // Returning true consumes the long press, so no ordinary click follows it.
            return true;
        });

        // The first spinner adapter shows the starting unitArrays names for length; onStart's
        // first run replaces it with the locale's names.
        lengthAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, unitList[0]);
        lengthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        unitSpinner.setAdapter(lengthAdapter);
        // Reads the saved index with getInteger; onTabSelected and onStart use getPosition with
        // the unit row instead.
        unitSpinner.setSelection(preference.getInteger("length_spin"));
        unitSpinner.setOnItemSelectedListener(this);

        // The first list converts present_value from the first length unit, before any saved
        // spinner choice has been applied.
        lengthList = new CustomAdapter((ArrayList) basicConversion(unitList[0][0], present_value));
        listView.setAdapter(lengthList);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                tab.getIcon().setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorred), PorterDuff.Mode.SRC_IN);
                // Switches on the tab's text, so it depends on the labels set in addTab. An
                // unknown label changes nothing but the icon tint.
                switch (String.valueOf(tab.getText())) {
                    case "Length":
                        // tabIndex is set before the new adapter and list are built, so
                        // basicConversion here, and any onItemSelected call that setSelection
                        // leads to, work on the length rows.
                        tabIndex = 0;
                        lengthAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, unitList[0]);
                        lengthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        unitSpinner.setAdapter(lengthAdapter);

                        // As in the three cases below, the list is built from present_value, the
                        // number read when the view was created, taken in the tab's first unit.
                        lengthList = new CustomAdapter((ArrayList) basicConversion(unitList[0][0], present_value));
                        listView.setAdapter(lengthList);
                        lengthList.notifyDataSetChanged();
                        // Restoring the saved unit last lets onItemSelected redo the conversion
                        // from that unit with the field's current text.
                        unitSpinner.setSelection(preference.getPosition("length_spin", unitList[0]));
                        break;
                    case "Area":
                        tabIndex = 1;
                        areaAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, unitList[1]);
                        areaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        unitSpinner.setAdapter(areaAdapter);

                        areaList = new CustomAdapter((ArrayList) basicConversion(unitList[1][0], present_value));
                        listView.setAdapter(areaList);
                        areaList.notifyDataSetChanged();
                        unitSpinner.setSelection(preference.getPosition("area_spin", unitList[1]));
                        break;
                    case "Weight":
                        tabIndex = 2;
                        weightAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, unitList[2]);
                        weightAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        unitSpinner.setAdapter(weightAdapter);

                        weightList = new CustomAdapter((ArrayList) basicConversion(unitList[2][0], present_value));
                        listView.setAdapter(weightList);
                        weightList.notifyDataSetChanged();
                        unitSpinner.setSelection(preference.getPosition("weight_spin", unitList[2]));
                        break;
                    case "Volume":
                        tabIndex = 3;
                        volumeAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, unitList[3]);
                        volumeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                        unitSpinner.setAdapter(volumeAdapter);

                        volumeList = new CustomAdapter((ArrayList) basicConversion(unitList[3][0], present_value));
                        listView.setAdapter(volumeList);
                        volumeList.notifyDataSetChanged();
                        unitSpinner.setSelection(preference.getPosition("volume_spin", unitList[3]));
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Returns the tab left behind to the unselected tint, so only one icon shows the
                // selected colour.
                tab.getIcon().setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorlightblue), PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        edtNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Every edit recomputes the current tab's list. An emptied field, or a lone "-", "." or
            // "-.", gets a 0 ("0", "-0", "0.", "-0."), so parseDouble always receives a number, and
            // that setText triggers this watcher once more. The cursor is then put at the end, so
            // the next digit follows.
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                List tempList;
                // The four cases differ only in which list adapter they refresh. The selected
                // spinner item is the source unit.
                switch (tabIndex) {
                    case 0:
                        if (edtNumber.getText().toString().matches("-?\\.?")) { edtNumber.setText(edtNumber.getText().toString().replaceFirst("\\.?$", "0$0")); edtNumber.setSelection(edtNumber.length()); }
                        tempList = basicConversion(unitSpinner.getSelectedItem().toString(),
                                Double.parseDouble(edtNumber.getText().toString()));
                        // The null check skips a tab whose list has not been built; onCreateView
                        // and onTabSelected normally build the list for tabIndex first.
                        if (lengthList != null) lengthList.Refresh(tempList);
                        break;
                    case 1:
                        if (edtNumber.getText().toString().matches("-?\\.?")) { edtNumber.setText(edtNumber.getText().toString().replaceFirst("\\.?$", "0$0")); edtNumber.setSelection(edtNumber.length()); }
                        tempList = basicConversion(unitSpinner.getSelectedItem().toString(),
                                Double.parseDouble(edtNumber.getText().toString()));
                        if (areaList != null) areaList.Refresh(tempList);
                        break;
                    case 2:
                        if (edtNumber.getText().toString().matches("-?\\.?")) { edtNumber.setText(edtNumber.getText().toString().replaceFirst("\\.?$", "0$0")); edtNumber.setSelection(edtNumber.length()); }
                        tempList = basicConversion(unitSpinner.getSelectedItem().toString(),
                                Double.parseDouble(edtNumber.getText().toString()));
                        if (weightList != null) weightList.Refresh(tempList);
                        break;
                    case 3:
                        if (edtNumber.getText().toString().matches("-?\\.?")) { edtNumber.setText(edtNumber.getText().toString().replaceFirst("\\.?$", "0$0")); edtNumber.setSelection(edtNumber.length()); }
                        tempList = basicConversion(unitSpinner.getSelectedItem().toString(),
                                Double.parseDouble(edtNumber.getText().toString()));
                        if (volumeList != null) volumeList.Refresh(tempList);
                        break;
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        return rootView;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Reads the field fresh on each call, unlike the tab listener, which converts the value
        // captured in onCreateView.
        double edtValue = Double.parseDouble(edtNumber.getText().toString());
        // spinText is the unit at position i, and it becomes basicConversion's source unit.
        String spinText = adapterView.getItemAtPosition(i).toString();

        List tempList;
        switch (tabIndex) {
            case 0:
                tempList = basicConversion(spinText, edtValue);
                if (lengthList != null) lengthList.Refresh(tempList);
                // The raw position i is saved per category and read back when that category's
                // spinner is rebuilt.
                preference.setInteger("length_spin", i);
                break;
            case 1:
                tempList = basicConversion(spinText, edtValue);
                if (areaList != null) areaList.Refresh(tempList);
                preference.setInteger("area_spin", i);
                break;
            case 2:
                tempList = basicConversion(spinText, edtValue);
                if (weightList != null) weightList.Refresh(tempList);
                preference.setInteger("weight_spin", i);
                break;
            case 3:
                tempList = basicConversion(spinText, edtValue);
                if (volumeList != null) volumeList.Refresh(tempList);
                preference.setInteger("volume_spin", i);
                break;
        }

    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only the settings item opens a screen, UnitConverterSetting. Every item returns true,
        // which marks it as handled.
        if (item.getItemId() == R.id.action_setting) {
            startActivity(new Intent(getActivity(), UnitConverterSetting.class));
        }
        return true;
    }

    /**
     * List adapter over the rows basicConversion returns. As an inner class it uses the fragment's
     * getContext() to inflate row views.
     */
    public class CustomAdapter extends BaseAdapter {
        /**
         * Raw List of HashMap rows with "value" and "kind" keys.
         */
        public List items;

        public CustomAdapter(ArrayList list) {
            this.items = list;
        }

        /**
         * Swaps in a newly computed row list; the notify that follows makes the ListView redraw
         * from it.
         */
        public void Refresh(List<String> list) {
            this.items = list;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return this.items.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself rather than the row; getView reads items directly.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view = convertView;
            // Inflates a row only when the ListView offers no recycled view. A recycled view just
            // has its two texts overwritten.
            if (view == null)
                view = LayoutInflater.from(getContext()).inflate(R.layout.listview_item, null);

            // Concatenating with "" turns a missing key into the text "null" instead of throwing.
            String strValue = "" + ((HashMap) items.get(position)).get("value");
            TextView tvItem = view.findViewById(R.id.tvlistitem1);
            tvItem.setText(strValue);

            strValue = "" + ((HashMap) items.get(position)).get("kind");
            TextView tvSub = view.findViewById(R.id.tvlistitem2);
            tvSub.setText(strValue);

            return view;
        }
    }

    /* Unit array */
    @Override
    public void onStart() {
        super.onStart();

        // Runs after onCreateView on every start, so the views it touches already exist. Each of
        // the four switches calls Constant.getLocale and replaces one row of unitList with that
        // code's unit names; codes not listed get the default row.
        switch (Constant.getLocale(getContext())) {
            case "kr":
                unitList[0] = new String[]{"\u00b5m", "mm", "cm", "m", "inch", "ft", "ft in", "yd", "mile", "km", "\ud574\ub9ac", "\uc790"};
                break;
            case "jp":
                unitList[0] = new String[]{"\u00b5m", "mm", "cm", "m", "inch", "ft", "ft in", "yd", "mile", "km", "\u6d77\u91cc", "\u5bf8", "\u5c3a", "\u9593"};
                break;
            case "ni":
                unitList[0] = new String[]{"\u00b5m", "mm", "cm", "dm", "m", "inch", "ft", "ft in", "yd", "mile", "km", "hm", "NM", "vara"};
                break;
            case "it":
                unitList[0] = new String[]{"\u00b5m", "mm", "cm", "dm", "m", "inch", "ft", "ft in", "yd", "mile", "km", "hm", "NM"};
                break;
            case "de":
                unitList[0] = new String[]{"\u00b5m", "mm", "cm", "dm", "m", "in (Zoll)", "inch (1/n)", "ft", "ft in", "yd", "mile", "km", "NM"};
                break;
            case "fr":
                unitList[0] = new String[]{"\u00b5m", "mm", "cm", "dm", "m", "inch", "ft", "ft in", "yd", "mile", "km", "NM", "lieue"};
                break;
            case "se":
                unitList[0] = new String[]{"\u00b5m", "mm", "cm", "dm", "m", "inch", "ft", "ft in", "yd", "mile", "km", "mil (SE)", "NM"};
                break;
            case "dk":
                unitList[0] = new String[]{"\u00b5m", "mm", "cm", "m", "inch", "ft", "ft in", "yd", "mile", "km", "NM", "tommer", "fod", "mil (DK)"};
                break;
            case "ie":
                unitList[0] = new String[]{"\u00b5m", "mm", "cm", "dm", "m", "inch", "ft", "ft in", "yd", "mile", "km", "NM", "hand"};
                break;
            case "gb":
                unitList[0] = new String[]{"\u00b5m", "mm", "cm", "dm", "m", "inch", "ft", "ft in", "yd", "mile", "km", "NM", "chain"};
                break;
            case "au":
            case "ch":
            case "ph":
            case "gr":
                unitList[0] = new String[]{"\u00b5m", "mm", "cm", "dm", "m", "inch", "inch (1/n)", "ft", "ft in", "yd", "mile", "km", "NM", "fathom"};
                break;
            case "ar":
                unitList[0] = new String[]{"\u00b5m", "mm", "cm", "dm", "m", "inch", "ft", "ft in", "yd", "mile", "km", "NM", "legua"};
                break;
            case "us":
                // The us rows list inch-based units first, so inch is the first unit, the one a
                // tab's list is built from on a tab change.
                unitList[0] = new String[]{"inch", "inch (1/n)", "ft", "ft in", "yd", "m", "dm", "cm", "mm", "\u00b5m", "km", "mile", "chain", "rod", "fathom", "NM", "U.S. Survey foot"};
                break;
            default:
                unitList[0] = new String[]{"\u00b5m", "mm", "cm", "dm", "m", "inch", "inch (1/n)", "ft", "ft in", "yd", "mile", "km", "NM"};
                break;
        }

        // Area rows. Row index 1 matches tabIndex 1 in basicConversion.
        switch (Constant.getLocale(getContext())) {
            case "kr":
                unitList[1] = new String[]{"mm\u00b2", "cm\u00b2", "m\u00b2", "in\u00b2", "ft\u00b2", "yd\u00b2", "acre", "a", "ha", "km\u00b2", "\ud3c9", "\ub2e8\ubcf4"};
                break;
            case "jp":
                unitList[1] = new String[]{"mm\u00b2", "cm\u00b2", "m\u00b2", "in\u00b2", "ft\u00b2", "yd\u00b2", "acre", "a", "ha", "km\u00b2", "\u576a", "\u53cd"};
                break;
            case "pk":
                unitList[1] = new String[]{"mm\u00b2", "cm\u00b2", "m\u00b2", "in\u00b2", "ft\u00b2", "yd\u00b2", "acre", "a", "ha", "km\u00b2", "marla"};
                break;
            case "th":
                unitList[1] = new String[]{"mm\u00b2", "cm\u00b2", "m\u00b2", "in\u00b2", "ft\u00b2", "yd\u00b2", "acre", "a", "ha", "km\u00b2", "\u0e15\u0e32\u0e23\u0e32\u0e07\u0e27\u0e32", "\u0e44\u0e23\u0e48"};
                break;
            case "tw":
            case "cn":
                unitList[1] = new String[]{"mm\u00b2", "cm\u00b2", "m\u00b2", "in\u00b2", "ft\u00b2", "yd\u00b2", "acre", "a", "ha", "km\u00b2", "\u576a"};
                break;
            case "in":
                unitList[1] = new String[]{"mm\u00b2", "cm\u00b2", "m\u00b2", "in\u00b2", "ft\u00b2", "yd\u00b2", "acre", "a", "ha", "km\u00b2", "Gunta", "Cent (dismil)"};
                break;
            case "ni":
                unitList[1] = new String[]{"mm\u00b2", "cm\u00b2", "m\u00b2", "in\u00b2", "ft\u00b2", "yd\u00b2", "acre", "a", "ha", "km\u00b2", "manzana"};
                break;
            case "de":
                unitList[1] = new String[]{"mm\u00b2", "cm\u00b2", "dm\u00b2", "m\u00b2", "ar", "ha", "km\u00b2", "in\u00b2", "ft\u00b2", "yd\u00b2", "acre", "mile\u00b2"};
                break;
            case "hu":
                unitList[1] = new String[]{"mm\u00b2", "cm\u00b2", "dm\u00b2", "m\u00b2", "in\u00b2", "ft\u00b2", "yd\u00b2", "a", "ha", "km\u00b2", "acre", "mile\u00b2", "n\u00f6l", "kh"};
                break;
            case "au":
                unitList[1] = new String[]{"mm\u00b2", "cm\u00b2", "dm\u00b2", "m\u00b2", "in\u00b2", "ft\u00b2", "yd\u00b2", "square", "a", "ha", "km\u00b2", "acre", "mile\u00b2", "rood", "perch\u00b2"};
                break;
            case "pr":
                unitList[1] = new String[]{"mm\u00b2", "cm\u00b2", "dm\u00b2", "m\u00b2", "in\u00b2", "ft\u00b2", "yd\u00b2", "a", "ha", "km\u00b2", "acre", "mile\u00b2", "cuerda"};
                break;
            case "it":
            case "il":
                unitList[1] = new String[]{"mm\u00b2", "cm\u00b2", "dm\u00b2", "m\u00b2", "in\u00b2", "ft\u00b2", "yd\u00b2", "ha", "km\u00b2", "a", "acre", "mile\u00b2", "dunam"};
                break;
            case "ca":
                unitList[1] = new String[]{"mm\u00b2", "cm\u00b2", "dm\u00b2", "m\u00b2", "in\u00b2", "ft\u00b2", "yd\u00b2", "a", "ha", "km\u00b2", "acre", "arpent\u00b2", "mile\u00b2"};
                break;
            case "hn":
                unitList[1] = new String[]{"mm\u00b2", "cm\u00b2", "dm\u00b2", "m\u00b2", "in\u00b2", "ft\u00b2", "yd\u00b2", "a", "ha", "km\u00b2", "acre", "mile\u00b2", "vara\u00b2"};
                break;
            case "us":
                unitList[1] = new String[]{"in\u00b2", "ft\u00b2", "yd\u00b2", "m\u00b2", "dm\u00b2", "cm\u00b2", "mm\u00b2", "a", "ha", "km\u00b2", "mile\u00b2", "acre"};
                break;
            default:
                unitList[1] = new String[]{"mm\u00b2", "cm\u00b2", "dm\u00b2", "m\u00b2", "in\u00b2", "ft\u00b2", "yd\u00b2", "a", "ha", "km\u00b2", "acre", "mile\u00b2"};
                break;
        }

        // Weight rows. Only the us row includes lb oz, whose pounds-and-ounces text
        // basicConversion builds on output.
        switch (Constant.getLocale(getContext())) {
            case "kr":
                unitList[2] = new String[]{"\u00b5g", "mg", "g", "kg", "lb (\ud30c\uc6b4\ub4dc)", "oz", "grain", "tonne", "\uce90\ub7ff", "\ub3c8", "\ub0e5"};
                break;
            case "jp":
                unitList[2] = new String[]{"\u00b5g", "mg", "g", "kg", "lb (\u30dd\u30f3\u30c9)", "oz", "grain", "tonne", "\u30ab\u30e9\u30c3\u30c8"};
                break;
            case "in":
                unitList[2] = new String[]{"\u00b5g", "mg", "g", "kg", "lb (pound)", "oz", "grain", "tonne", "ton (UK)", "stone (UK)", "carat", "tola", "ratti"};
                break;
            case "pl":
                unitList[2] = new String[]{"\u00b5g", "mg", "g", "dag", "kg", "lb (pound)", "oz", "oz t", "grain", "tonne", "ton (UK)", "ton (US)", "stone (UK)", "carat"};
                break;
            case "hu":
                unitList[2] = new String[]{"\u00b5g", "mg", "g", "dkg", "kg", "lb (pound)", "oz", "grain", "q", "tonne", "ton (UK)", "ton (US)", "stone (UK)", "carat"};
                break;
            case "bo":
                unitList[2] = new String[]{"\u00b5g", "mg", "g", "kg", "lb (pound)", "qq", "oz", "grain", "tonne", "ton (UK)", "ton (US)", "stone (UK)", "carat"};
                break;
            case "gy":
                unitList[2] = new String[]{"\u00b5g", "mg", "g", "kg", "lb (pound)", "oz", "grain", "tonne", "ton (UK)", "ton (US)", "stone (UK)", "oz t", "dwt", "carat"};
                break;
            case "ca":
                unitList[2] = new String[]{"\u00b5g", "mg", "g", "kg", "lb (pound)", "oz", "oz t", "grain", "tonne (metric)", "ton (US, short)", "ton (UK, long)", "stone (UK)", "cwt", "carat"};
                break;
            case "us":
                unitList[2] = new String[]{"grain", "oz", "lb (pound)", "lb oz", "kg", "g", "mg", "tonne (metric)", "ton (US, short)", "ton (UK, long)", "stone (UK)", "qq", "oz t", "dwt", "carat"};
                break;
            default:
                unitList[2] = new String[]{"\u00b5g", "mg", "g", "kg", "lb (pound)", "oz", "oz t", "grain", "tonne", "ton (UK)", "ton (US)", "stone (UK)", "cwt", "carat"};
                break;
        }

        // Volume rows. A name here needs a case in the volume input switch to convert from;
        // otherwise it is taken as litres.
        switch (Constant.getLocale(getContext())) {
            case "kr":
                unitList[3] = new String[]{"m\u2113 (cc)", "d\u2113", "\u2113", "mm\u00b3", "cm\u00b3", "m\u00b3", "in\u00b3", "ft\u00b3", "yd\u00b3", "gal (\u82f1)", "gal (\u7f8e)", "bbl", "\ud649", "\ub418", "\ub9d0"};
                break;
            case "jp":
                unitList[3] = new String[]{"m\u2113 (cc)", "d\u2113", "\u2113", "mm\u00b3", "cm\u00b3", "m\u00b3", "in\u00b3", "ft\u00b3", "yd\u00b3", "gal (\u82f1)", "gal (\u7c73)", "bbl", "\u5408", "\u5347", "\u6597"};
                break;
            case "in":
                unitList[3] = new String[]{"ml (cc)", "dl", "l", "mm\u00b3", "cm\u00b3", "dm\u00b3", "m\u00b3", "in\u00b3", "ft\u00b3", "yd\u00b3", "gal (UK)", "gal (US)", "bbl", "pt (UK)", "pt (US)", "fl oz (US)", "brass"};
                break;
            case "ro":
                unitList[3] = new String[]{"ml (cc)", "dl", "l", "mm\u00b3", "cm\u00b3", "dm\u00b3", "m\u00b3", "in\u00b3", "ft\u00b3", "yd\u00b3", "gal (UK)", "gal (US)", "bbl", "pt (UK)", "pt (US)", "fl oz (US)", "bu\u0219el"};
                break;
            case "tr":
                unitList[3] = new String[]{"ml (cc)", "dl", "l", "hl", "mm\u00b3", "cm\u00b3", "dm\u00b3", "m\u00b3", "in\u00b3", "ft\u00b3", "yd\u00b3", "gal (UK)", "gal (US)", "bbl", "pt (UK)", "pt (US)", "fl oz (US)"};
                break;
            case "co":
                unitList[3] = new String[]{"ml (cc)", "dl", "l", "mm\u00b3", "cm\u00b3", "dm\u00b3", "m\u00b3", "in\u00b3", "ft\u00b3", "yd\u00b3", "gal (US)", "gal (UK)", "bbl", "qt (US)", "pt (US)", "fl oz (US)"};
                break;
            case "ca":
                unitList[3] = new String[]{"ml (cc)", "dl", "l", "mm\u00b3", "cm\u00b3", "dm\u00b3", "m\u00b3", "in\u00b3", "ft\u00b3", "yd\u00b3", "gal (US)", "gal (UK)", "bbl", "qt (US)", "pt (US)", "pt (UK)", "fl oz (US)", "bushel"};
                break;
            case "us":
                unitList[3] = new String[]{"ml (cc)", "dl", "l", "in\u00b3", "ft\u00b3", "yd\u00b3", "m\u00b3", "dm\u00b3", "cm\u00b3", "mm\u00b3", "bbl", "gal (US)", "gal (UK)", "qt (US)", "pt (US)", "pt (UK)", "fl oz (US)", "bushel", "acre-foot"};
                break;
            default:
                unitList[3] = new String[]{"ml (cc)", "cl", "dl", "l", "mm\u00b3", "cm\u00b3", "dm\u00b3", "m\u00b3", "in\u00b3", "ft\u00b3", "yd\u00b3", "gal (UK)", "gal (US)", "bbl", "pt (UK)", "pt (US)", "fl oz (US)"};
                break;
        }

        // firstStart limits this rebuild to the first onStart. Later starts still refresh unitList, but
        // they keep the spinner adapter and list that already exist.
        if (firstStart) {
            // Rebuilds the length spinner over the locale's row 0, replacing the starting names
            // set in onCreateView.
            lengthAdapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_spinner_dropdown_item, unitList[0]);
            lengthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            unitSpinner.setAdapter(lengthAdapter);

            // Reads the field's current text rather than onCreateView's present_value.
            double present_value = Double.parseDouble(edtNumber.getText().toString());
            lengthList = new CustomAdapter((ArrayList) basicConversion(unitList[0][0], present_value));
            listView.setAdapter(lengthList);
            // The new adapter starts at index 0, so the saved unit is applied again, last, as in
            // onTabSelected.
            unitSpinner.setSelection(preference.getPosition("length_spin", unitList[0]));
            // Cleared only here, so later onStart calls skip this block.
            firstStart = false;
        }
    }
}
