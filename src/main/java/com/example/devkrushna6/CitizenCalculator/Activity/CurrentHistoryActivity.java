/*
 * Lists past calculations rebuilt from the tape that PrintTapeClass stores, newest first, and lets
 * the user clear that history. onCreate loads a native ad and runs getListHistory once to fill
 * calculations, which it passes to CurrentHistoryAdapter. Clearing empties the stored tape, both
 * HistoryManager histories and the shown list, then shows the no-data text.
 */
package com.example.devkrushna6.CitizenCalculator.Activity;

import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.continuum.citizen.calculator.R;
import com.example.devkrushna6.CitizenCalculator.calclib.HistoryManager;
import com.example.devkrushna6.CitizenCalculator.newadapter.CurrentHistoryAdapter;
import com.example.devkrushna6.CitizenCalculator.utils.Global;
import com.example.devkrushna6.CitizenCalculator.utils.ListElement;
import com.example.devkrushna6.CitizenCalculator.utils.PrintTapeClass;
import com.ralrirex.googlead.GoogleNativeAdManager;
import com.ralrirex.googlead.GoogleNativeAdView;

import java.util.ArrayList;
import java.util.Collections;

public class CurrentHistoryActivity extends AppCompatActivity {

    private final String TAG = "CurrentHistoryActivity";

    private LinearLayoutManager linearLayoutManager;
    public TextView noDataText;
    public ImageView backButton, menuButton;
    public PopupMenu popupMenu;

    /**
     * Filled only by getListHistory. It is passed to the adapter, and clearing empties it before
     * refresh.
     */
    private final ArrayList<String> calculations = new ArrayList<>();

    private RecyclerView recyclerView;
    private CurrentHistoryAdapter listAdapter;
    public ArrayList<ListElement> historyList = new ArrayList<>();

    /**
     * Rebuilds calculations from the saved tape, one entry per finished calculation (an element
     * marked isAnswer), with duplicates dropped and the newest entries first after the reverse.
     */
    private void getListHistory() {
        historyList = PrintTapeClass.getArrayList(this);
        // With no saved tape, calculations stays empty, so onCreate shows the no-data text.
        if (historyList == null) {
            return;
        }

        StringBuffer sb = new StringBuffer();

        int j = 0;
        for (int i = 0; i < historyList.size(); i++) {
            ListElement e = historyList.get(i);
            // Each element adds " operation operand", and an isAnswer element closes the current
            // calculation with a newline.
            sb.append(" " + e.operation + " " + e.operand);
            if (e.isAnswer) {
                sb.append("\n");

                //split sb into parts
                String[] parts = sb.toString().split("\n");

                //join all parts but the last one to measure the earlier calculations
                StringBuffer earlier = new StringBuffer();
                for (int part = 0; part < parts.length - 1; part++) {
                    earlier.append(parts[part]);
                    // Example: sb " a\n b\n" splits into [" a", " b"] because split drops the
                    // trailing empty string. earlier becomes " a,", the same length as " a\n", so
                    // deleting it leaves " b\n". The comma stands in for the newline in the count.
                    earlier.append(",");
                }

                //delete the earlier calculations from sb
                sb.delete(0, earlier.toString().length());

                // Duplicates are checked on the untrimmed text, as entries not starting with "="
                // are stored.
                if (!calculations.contains(sb.toString())) {
                    String s = sb.toString();
                    if (s.trim().startsWith("=")) {
                        // The "=" and the spaces around it are removed, so " = 5\n" is stored as
                        // "5\n".
                        s = s.replaceFirst("\\s*=\\s*", "");
                        // j counts stored entries, so each add appends in tape order before the
                        // reverse below.
                        calculations.add(j, s);
                    } else {
                        calculations.add(j, sb.toString());
                    }
                    j++;
                }
            }
        }

        //reverse arraylist to reverse ListAdapter
        Collections.reverse(calculations);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP_MR1)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_current_history);

        final GoogleNativeAdView adView= findViewById(R.id.adView);
        // Sets the ad height to 120 dp, converted to pixels by Global.dpToPx.
        adView.setHeight(Global.dpToPx(120));
        adView.setNativeAdLoader(this, GoogleNativeAdManager.getInstacenative().getNativeAd(),
                2, false);

        adView.show();

        recyclerView = findViewById(R.id.recyclerview);
        backButton = findViewById(R.id.btn_back);
        menuButton = findViewById(R.id.img_menu);
        noDataText = findViewById(R.id.txt_no_data);

        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Must run before the adapter is built, since the adapter receives calculations as it
        // stands then.
        getListHistory();

        if (calculations.size() == 0) {
            noDataText.setVisibility(View.VISIBLE);
        } else {
            noDataText.setVisibility(View.GONE);
        }

        listAdapter = new CurrentHistoryAdapter(this, calculations);
        recyclerView.setAdapter(listAdapter);

        backButton.setOnClickListener(v -> {
            onBackPressed();
        });

        menuButton.setOnClickListener(v -> {
            popupMenu = new PopupMenu(this, menuButton, Gravity.NO_GRAVITY);
            // Menu.FLAG_APPEND_TO_GROUP serves as the item id here, and the listener matches the
            // same constant.
            popupMenu.getMenu().add(Menu.NONE, Menu.FLAG_APPEND_TO_GROUP, 1, getResources().getString(R.string.clear_history));

            popupMenu.setOnMenuItemClickListener(item -> {
                final int id = item.getItemId();
                if (id == Menu.FLAG_APPEND_TO_GROUP) {
                    // The tape is read, cleared and written back, so the stored history is emptied
                    // and not only this screen's copy.
                    historyList = PrintTapeClass.getArrayList(this);
                    historyList.clear();
                    PrintTapeClass.setArrayList(historyList, this);
                    HistoryManager.getHistoryManager().clearHistory();
                    HistoryManager.getHistoryManager().clearHistory2();

                    if(listAdapter!=null) {
                        calculations.clear();
                        listAdapter.refresh(calculations);
                    }

                    // Right after a clear the list is empty, so this shows the no-data text.
                    if (calculations.size() == 0) {
                        noDataText.setVisibility(View.VISIBLE);
                    } else {
                        noDataText.setVisibility(View.GONE);
                    }
                }
                // Returning false reports the click as not consumed.
                return false;
            });

            popupMenu.show();
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar home item acts here, going back, and true is returned for every item.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return true;
    }
}
