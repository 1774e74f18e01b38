/*
 * Shows a live world clock: every zone ID from TimeZone.getAvailableIDs becomes a list row with
 * its UTC offset, 12-hour time and AM/PM marker, and the user can search that list and pin zones
 * as favourites. displayTimeZone rebuilds all rows. A main-thread Handler calls it every second,
 * reloads favourites with getFavList and, only when the minute has rolled over, reapplies the
 * search filter to the main list. Favourites are stored in Preference as a JSON list of row
 * indexes, so they point at the right zones only while the order of getAvailableIDs stays the same
 * between save and load. onCountrySelect and onFavCountrySelect each reread that JSON before
 * adding or removing one index and writing it back.
 */
package com.example.devkrushna6.CitizenCalculator.Activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.continuum.citizen.calculator.R;
import com.example.devkrushna6.CitizenCalculator.adapter.CountryClockAdapter;
import com.example.devkrushna6.CitizenCalculator.adapter.FavCountryClockAdapter;
import com.example.devkrushna6.CitizenCalculator.model.CountryClockModel;
import com.example.devkrushna6.CitizenCalculator.utils.Global;
import com.example.devkrushna6.CitizenCalculator.utils.Preference;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrirex.googlead.GoogleNativeAdManager;
import com.ralrirex.googlead.GoogleNativeAdView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class WorldClockActivity extends AppCompatActivity implements CountryClockAdapter.CountryClickListener, FavCountryClockAdapter.FavCountryClickListener {
    private CountryClockAdapter adapter;
    private FavCountryClockAdapter favadapter;
    private RecyclerView clocksListView, rvfavclocks;
    private SearchView searchBar;
    private Handler handler;
    private Handler handlerView;
    /**
     * Two-digit minute of the latest rebuild, shared by every instance because it is static. It
     * starts as "0", which a "mm" string never equals, so the first rebuild always reports a
     * change.
     */
    public static String lastMinute = "0";
    /**
     * Set by each displayTimeZone call and read right after it by the per-second runnable.
     */
    private static boolean minuteChanged = false;
    private ArrayList<CountryClockModel> allClockList;
    private ArrayList<CountryClockModel> favClockList;
    /**
     * Working copy of the saved indexes, refilled from Preference before each add or delete.
     */
    private ArrayList<Integer> favPosList;
    private View view;
    private LinearLayout viewContain;
    private  boolean customFlag=true;
    /**
     * Preference key under which the favourite indexes are kept as a JSON array of integers.
     */
    private static final String FAVCLOCKLIST = "favClockList";
    public Preference preference;
    /**
     * Builds one row per zone ID in getAvailableIDs order, so the row id i equals the list
     * position that favourites store. All rows format the same Calendar instant. The offset uses
     * the raw offset only, without daylight saving: 19800000 ms gives hours 5 and minutes |330 −
     * 300| = 30, shown as "+05:30"; −12600000 ms gives hours −3 (truncated toward zero) and
     * minutes |−210 + 180| = 30, and %03d pads −3 to "-03", giving "-03:30".
     */
    @SuppressLint("DefaultLocale")
    private static ArrayList<CountryClockModel> displayTimeZone() {
        ArrayList<CountryClockModel> clocks = new ArrayList<>();
        String[] availableTimeZones = TimeZone.getAvailableIDs();
        int i = 0;
        Calendar calendar = Calendar.getInstance();
        DateFormat dateFormat = new SimpleDateFormat("hh:mm", Locale.getDefault());
        // This formatter never gets a zone set, so the minute is read in the device's default
        // zone.
        DateFormat minuteFormat = new SimpleDateFormat("mm", Locale.getDefault());
        DateFormat amPmFormat = new SimpleDateFormat("a", Locale.getDefault());
        for (String timeZone : availableTimeZones) {
            TimeZone timeZoneData = TimeZone.getTimeZone(timeZone);
            dateFormat.setTimeZone(timeZoneData);
            amPmFormat.setTimeZone(timeZoneData);
            long hours = TimeUnit.MILLISECONDS.toHours(timeZoneData.getRawOffset());
            long minutes = Math.abs(TimeUnit.MILLISECONDS.toMinutes(timeZoneData.getRawOffset()) - TimeUnit.HOURS.toMinutes(hours));
            String result;
            if (hours > 0)
                result = String.format("+%02d:%02d", hours, minutes);
            else if (hours == 0)
                result = String.format("%02d:%02d", hours, minutes);
            else
                result = String.format("%03d:%02d", hours, minutes);

            // The first zone decides whether the minute changed since the last build
            if (i == 0) {
                // Only the current minute is compared, so a rebuild happening within the same
                // minute leaves minuteChanged false.
                if (!lastMinute.equals(minuteFormat.format(calendar.getTime()))) {
                    lastMinute = minuteFormat.format(calendar.getTime());
                    minuteChanged = true;

                } else {
                    minuteChanged = false;
                }
            }
            // Time and AM/PM come from the formatters as set to this iteration's zone just above.
            clocks.add(new CountryClockModel(i, timeZoneData.getID(), result, dateFormat.format(calendar.getTime()), amPmFormat.format(calendar.getTime())));

            i++;
        }
        return clocks;
    }

    /**
     * Wires the views, builds the first rows and both adapters, then starts the one-second
     * refresh. favClockList stays empty until the first tick runs getFavList, about one second
     * after creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_world_clock);
        preference = new Preference(this);
        GoogleNativeAdView googleNativeAdView=findViewById(R.id.adView);
        googleNativeAdView.setHeight(Global.dpToPx(120));
        googleNativeAdView.setNativeAdLoader(this, GoogleNativeAdManager.getInstacenative().getNativeAd(), 2,false);
        googleNativeAdView.show();
        searchBar = findViewById(R.id.searchBar);
        clocksListView = findViewById(R.id.clocksListView);
        rvfavclocks = findViewById(R.id.rvfavclocks);
        viewContain = findViewById(R.id.viewContain);
        findViewById(R.id.AddNewClock).setOnClickListener(view -> openClockListForAdd());
        findViewById(R.id.closeArrow).setOnClickListener(view -> findViewById(R.id.view_addclock).setVisibility(View.GONE));
        findViewById(R.id.backArrow).setOnClickListener(view -> onBackPressed());
        allClockList=displayTimeZone();
        favClockList=new ArrayList<>();
        favPosList=new ArrayList<>();
        adapter=new CountryClockAdapter( allClockList,this);
        favadapter=new FavCountryClockAdapter(favClockList,this);
        // Runs every second until onDestroy removes it. The Runnable posts itself again.
        handler = new Handler();
        handler.postDelayed(new Runnable(){
            @Override
            public void run(){
                allClockList=displayTimeZone();
                // Favourites are rebuilt from Preference on every tick, so their times and any
                // deletion show within a second.
                getFavList(allClockList);
                // The main list is replaced only when the minute has changed, filtered again by
                // the search text.
                if (minuteChanged){
                    filter(searchBar.getQuery().toString());
                }
                // Reposting this same Runnable is what keeps the refresh going; onDestroy ends it.
                handler.postDelayed(this, 1000);
            }
        }, 1000);
         handlerView = new Handler();

        // Looks up the SearchView's inner text field to set a black text colour and a grey hint.
        TextView searchText = searchBar.findViewById(R.id.search_src_text);
        searchText.setTextColor(Color.BLACK);
        searchText.setHintTextColor(Color.GRAY);


        clocksListView.setLayoutManager(new LinearLayoutManager(this));
        rvfavclocks.setLayoutManager(new LinearLayoutManager(this));
        clocksListView.setAdapter(adapter);
        rvfavclocks.setAdapter(favadapter);
        searchBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                searchBar.setIconified(false);
            }
        });
        searchBar.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // Each keystroke filters the current allClockList; returning false leaves default
                // handling to the SearchView.
                filter(query);
                return false;
            }
        });

    }
    /**
     * Keeps rows whose name contains the query, ignoring case, so "LON" matches a name containing
     * "london". An empty query keeps every row.
     */
    private void filter(String text) {
        ArrayList<CountryClockModel> filterList  = new ArrayList<>();
        for (CountryClockModel model : allClockList) {
            if (model.getStrClockName().toLowerCase().contains(text.toLowerCase())) {
                filterList.add(model);
            }
        }
        adapter.filterList(filterList);
    }

    /**
     * Maps each saved index to the row at that index in the freshly built list. An index outside
     * the list makes get throw IndexOutOfBoundsException. With no saved JSON the adapter is not
     * updated and keeps the list it last got.
     */
    private void getFavList(ArrayList<CountryClockModel> allClockList) {
        favClockList.clear();
        Gson gson = new Gson();
        List<Integer> savedPositions;
        String json = preference.getString(FAVCLOCKLIST,"");
        if (!json.isEmpty()) {
            savedPositions = gson.fromJson(json, new TypeToken<List<Integer>>() {}.getType());
            for (int position:savedPositions) {
                Log.e("Thereis",  position+"");
                favClockList.add(allClockList.get(position));
            }
            favadapter.setClockList(favClockList);
        }

    }

    @Override
    public void onDestroy() {
        // Removing every pending callback stops the self-reposting runnable, which would otherwise
        // keep rebuilding every zone each second after the screen is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first closes the add-clock panel when it is open, and only leaves the screen when
        // it is hidden.
        if (findViewById(R.id.view_addclock).getVisibility()==View.VISIBLE){
            findViewById(R.id.view_addclock).setVisibility(View.GONE);
        }else
        super.onBackPressed();
    }

    /**
     * The stored list is reread first, so the append builds on what is saved. position is used
     * directly as an index into allClockList and is appended without any check, so the same zone
     * can be pinned twice.
     */
    @Override
    public void onCountrySelect(int position) {
        favPosList.clear();
        Gson gson = new Gson();
        List<Integer> savedPositions;
        String json = preference.getString(FAVCLOCKLIST,"");
        if (!json.isEmpty()) {
            savedPositions = gson.fromJson(json, new TypeToken<List<Integer>>() {}.getType());
            for (int savedPosition:savedPositions) {
                favPosList.add(savedPosition);
            }
        }
        Log.e("Addddd",  position+"");
        // Adding to favClockList here shows the new zone at once, before the next tick reloads it.
        favClockList.add(allClockList.get(position));
        favadapter.setClockList(favClockList);
        findViewById(R.id.view_addclock).setVisibility(View.GONE);
        favPosList.add(position);
        Gson gson2 = new Gson();
        String json2 = gson2.toJson(favPosList);
        preference.setString(FAVCLOCKLIST, json2);

    }

    private void openClockListForAdd() {
       findViewById(R.id.view_addclock).setVisibility(View.VISIBLE);
    }

    /**
     * Asks for confirmation, then removes the entry at index position from the saved list.
     * remove(int) removes by index, not by value: with saved [3, 7, 3] and position 1 the result
     * is [3, 3]. favClockList is not changed here; the next tick's getFavList reloads it from the
     * rewritten JSON.
     */
    @Override
    public void onFavCountrySelect(int position) {
        Log.e("fav",  position+"");
        new AlertDialog.Builder(this)
                .setTitle("Delete Clock")
                .setMessage("Are you sure you want to delete?")
                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Log.e("fav",  favPosList.size()+"");
                        favPosList.clear();
                        Gson gson1 = new Gson();
                        List<Integer> savedPositions;
                        String json1 = preference.getString(FAVCLOCKLIST,"");
                        if (!json1.isEmpty()) {
                            savedPositions = gson1.fromJson(json1, new TypeToken<List<Integer>>() {}.getType());
                            for (int savedPosition:savedPositions) {
                                favPosList.add(savedPosition);
                            }
                        }
                        Log.e("fav B",  favPosList.size()+"");
                        favPosList.remove(position);
                        Gson gson = new Gson();
                        String json = gson.toJson(favPosList);
                        preference.setString(FAVCLOCKLIST,json);
                        Log.e("fav A",  favPosList.size()+"");
                        Toast.makeText(WorldClockActivity.this, "Clock deleted !", Toast.LENGTH_SHORT).show();

                    }})
                .setNegativeButton(android.R.string.no, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                })
                .show();
    }
}
