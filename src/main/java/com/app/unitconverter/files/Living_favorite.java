/*
 * Lets the user pick up to four of ten categories, each shown as a checkbox row with a unit label
 * that is visible only while its box is checked. Each choice is stored through Preference as a
 * boolean under the keys "one" through "ten", and the number chosen is stored under "c0". onCreate
 * restores the boxes from those keys before it attaches any listener. The listeners then keep
 * selectedCount and the stored flags in step, and reaching four disables every unchecked box until
 * one is cleared. onResume preselects the first four categories while the "default" flag has never
 * been stored as true.
 */
package com.app.unitconverter.files;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.app.unitconverter.R;

/**
 * Screen activity for choosing favorites. Each instance holds the ten CheckBox views of its own
 * layout.
 */
public class Living_favorite extends AppCompatActivity {

    /**
     * Title bar whose text shows the running count as "n/4". onCreate checks it for null, but the
     * listeners and onResume set its title directly.
     */
    public ActionBar actionBar;
    /**
     * One checkbox per category. In field order, tempCheck through ringCheck pair with the
     * preference keys "one" through "ten".
     */
    public CheckBox tempCheck;
    public CheckBox timeCheck;
    public CheckBox speedCheck;
    public CheckBox shoesMenCheck;
    public CheckBox shoesWomenCheck;
    public CheckBox shoesKidsCheck;
    public CheckBox clothMenCheck;
    public CheckBox clothWomenCheck;
    public CheckBox hatCheck;
    public CheckBox ringCheck;
    /**
     * Row layouts that wrap each checkbox. Each row has a click listener, so tapping anywhere on a
     * row toggles its box.
     */
    public RelativeLayout tempRow,timeRow,speedRow,shoesMenRow,shoesWomenRow,shoesKidsRow,clothMenRow,clothWomenRow,
            hatRow,ringRow;
    /**
     * Number of boxes counted as chosen. The cap of four is enforced by comparing this value, not
     * by counting the checked boxes, so every change must go through the listeners to keep it
     * right.
     */
    public int selectedCount=0;
    /**
     * Unit labels, one per category, shown only while the matching box is checked.
     */
    public TextView tempUnitText,timeUnitText,speedUnitText,shoesMenUnitText,shoesWomenUnitText,shoesKidsUnitText,
            clothMenUnitText,clothWomenUnitText,hatUnitText,ringUnitText;
    /**
     * Holds the per-category flags, the count "c0" and the "default" flag. It is created in
     * onCreate, so Checked, UnChecked and the listeners must not run before that.
     */
    public Preference preference;

    /**
     * Called when the count reaches four. It first disables every box, then re-enables only those
     * whose stored flag is true, so only the chosen four stay tappable and can be unchecked.
     * Because it reads the flags rather than the boxes, the caller must write the flag for the box
     * just checked before calling; every listener calls setBoolean first.
     */
    public void Checked(){
        tempCheck.setEnabled(false);
        timeCheck.setEnabled(false);
        speedCheck.setEnabled(false);
        shoesMenCheck.setEnabled(false);
        shoesWomenCheck.setEnabled(false);
        shoesKidsCheck.setEnabled(false);
        clothMenCheck.setEnabled(false);
        clothWomenCheck.setEnabled(false);
        hatCheck.setEnabled(false);
        ringCheck.setEnabled(false);
        // The keys pair with the boxes in field order, so a box whose flag is false stays
        // disabled.
        if(preference.getBoolean("one")){ tempCheck.setEnabled(true);}
        if(preference.getBoolean("two")){timeCheck.setEnabled(true);}
        if(preference.getBoolean("three")){speedCheck.setEnabled(true);}
        if(preference.getBoolean("four")){shoesMenCheck.setEnabled(true);}
        if(preference.getBoolean("five")){shoesWomenCheck.setEnabled(true);}
        if(preference.getBoolean("six")){shoesKidsCheck.setEnabled(true);}
        if(preference.getBoolean("seven")){clothMenCheck.setEnabled(true);}
        if(preference.getBoolean("eight")){clothWomenCheck.setEnabled(true);}
        if(preference.getBoolean("nine")){hatCheck.setEnabled(true);}
        if(preference.getBoolean("ten")){ringCheck.setEnabled(true);}
    }

    /**
     * Called after a box is unchecked, and re-enables every box so any category can be chosen
     * again. Storing "default" as true also stops onResume from forcing the first four categories
     * on later resumes.
     */
    public void UnChecked(){
        preference.setBoolean("default",true);
        tempCheck.setEnabled(true);
        timeCheck.setEnabled(true);
        speedCheck.setEnabled(true);
        shoesMenCheck.setEnabled(true);
        shoesWomenCheck.setEnabled(true);
        shoesKidsCheck.setEnabled(true);
        clothMenCheck.setEnabled(true);
        clothWomenCheck.setEnabled(true);
        hatCheck.setEnabled(true);
        ringCheck.setEnabled(true);
    }

    @SuppressLint("UseSupportActionBar")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This request has to come before setContentView, because window features cannot be
        // requested once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_living_favorite);
        Toolbar toolbar=findViewById(R.id.toolbar_unit);
        // Installing the toolbar as the support action bar makes getSupportActionBar return it on
        // the next line.
        setSupportActionBar(findViewById(R.id.toolbar_unit));
        actionBar = getSupportActionBar();
        findViewById(R.id.toolbar_unit).setBackgroundColor(getResources().getColor(R.color.colorblue));
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorwhite));
        if (actionBar != null) {
            actionBar.setTitle(R.string.livingfavtitle);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        tempCheck = findViewById(R.id.check_temp);
        timeCheck=findViewById(R.id.check_time);
        speedCheck=findViewById(R.id.check_speed);
        shoesMenCheck=findViewById(R.id.check_shoesmen);
        shoesWomenCheck=findViewById(R.id.check_shoeswomen);
        shoesKidsCheck=findViewById(R.id.check_shoeskids);
        clothMenCheck=findViewById(R.id.check_clothmen);
        clothWomenCheck=findViewById(R.id.check_clothwomen);
        hatCheck=findViewById(R.id.check_hat);
        ringCheck=findViewById(R.id.check_ring);

        tempRow=findViewById(R.id.relative1);
        timeRow=findViewById(R.id.relative2);
        speedRow=findViewById(R.id.relative3);
        shoesMenRow=findViewById(R.id.relative4);
        shoesWomenRow=findViewById(R.id.relative5);
        shoesKidsRow=findViewById(R.id.relative6);
        clothMenRow=findViewById(R.id.relative7);
        clothWomenRow=findViewById(R.id.relative8);
        hatRow=findViewById(R.id.relative9);
        ringRow=findViewById(R.id.relative10);

        tempUnitText=findViewById(R.id.tvtempunit);
        timeUnitText=findViewById(R.id.tvtimeunit);
        speedUnitText=findViewById(R.id.tvspeedunit);
        shoesMenUnitText=findViewById(R.id.tvshoesmenunit);
        shoesWomenUnitText=findViewById(R.id.tvshoeswomenunit);
        shoesKidsUnitText=findViewById(R.id.tvshoeskidsunit);
        clothMenUnitText=findViewById(R.id.tvclothmenunit);
        clothWomenUnitText=findViewById(R.id.tvclothwomenunit);
        hatUnitText=findViewById(R.id.tvhatunit);
        ringUnitText=findViewById(R.id.tvringunit);

        // All labels start hidden, and the restore block below shows only those whose flag is set.
        tempUnitText.setVisibility(View.GONE);
        timeUnitText.setVisibility(View.GONE);
        speedUnitText.setVisibility(View.GONE);
        shoesMenUnitText.setVisibility(View.GONE);
        shoesWomenUnitText.setVisibility(View.GONE);
        shoesKidsUnitText.setVisibility(View.GONE);
        clothMenUnitText.setVisibility(View.GONE);
        clothWomenUnitText.setVisibility(View.GONE);
        hatUnitText.setVisibility(View.GONE);
        ringUnitText.setVisibility(View.GONE);

        // Every later read and write on this screen goes through this one instance, built on the
        // application context.
        preference = new Preference(getApplicationContext());

        // Restores each box from its stored flag. No listener is attached yet, so these setChecked
        // calls fire nothing and the count is raised here by hand. If the listeners were attached
        // first, each restored box would be counted twice.
        if(preference.getBoolean("one")){tempCheck.setChecked(true);tempUnitText.setVisibility(View.VISIBLE);
            // Checked runs when the fourth stored flag is met; with fewer than four flags set,
            // every box stays enabled. Example: if flags one, three, five and nine are true, the
            // count reaches 4 at "nine", and only those four boxes stay enabled.
            selectedCount+=1; if(selectedCount==4){ Checked();}    }
        else {tempCheck.setChecked(false);tempUnitText.setVisibility(View.GONE); }

        if(preference.getBoolean("two")){timeCheck.setChecked(true);timeUnitText.setVisibility(View.VISIBLE);
            selectedCount+=1; if(selectedCount==4){ Checked();}    }
        else {timeCheck.setChecked(false);timeUnitText.setVisibility(View.GONE); }
        if(preference.getBoolean("three")){speedCheck.setChecked(true);speedUnitText.setVisibility(View.VISIBLE);
            selectedCount+=1; if(selectedCount==4){ Checked();}    }
        else {speedCheck.setChecked(false);speedUnitText.setVisibility(View.GONE); }
        if(preference.getBoolean("four")){shoesMenCheck.setChecked(true);shoesMenUnitText.setVisibility(View.VISIBLE);
            selectedCount+=1; if(selectedCount==4){ Checked();}
        }
        else {shoesMenCheck.setChecked(false);shoesMenUnitText.setVisibility(View.GONE); }
        if(preference.getBoolean("five")){shoesWomenCheck.setChecked(true);shoesWomenUnitText.setVisibility(View.VISIBLE);
            selectedCount+=1;  if(selectedCount==4){  Checked(); }    }
        else {shoesWomenCheck.setChecked(false);shoesWomenUnitText.setVisibility(View.GONE); }
        if(preference.getBoolean("six")){ shoesKidsCheck.setChecked(true); shoesKidsUnitText.setVisibility(View.VISIBLE);
            selectedCount+=1;  if(selectedCount==4){  Checked(); } }
        else {shoesKidsCheck.setChecked(false);shoesKidsUnitText.setVisibility(View.GONE); }
        if(preference.getBoolean("seven")){ clothMenCheck.setChecked(true); clothMenUnitText.setVisibility(View.VISIBLE);
            selectedCount+=1; if(selectedCount==4){ Checked();}}
        else {clothMenCheck.setChecked(false);clothMenUnitText.setVisibility(View.GONE); }
        if(preference.getBoolean("eight")){ clothWomenCheck.setChecked(true);clothWomenUnitText.setVisibility(View.VISIBLE);
            selectedCount+=1; if(selectedCount==4){ Checked();}}
        else {clothWomenCheck.setChecked(false);clothWomenUnitText.setVisibility(View.GONE); }
        if(preference.getBoolean("nine")){ hatCheck.setChecked(true); hatUnitText.setVisibility(View.VISIBLE);
            selectedCount+=1; if(selectedCount==4){ Checked();}}
        else {hatCheck.setChecked(false);hatUnitText.setVisibility(View.GONE);}
        if(preference.getBoolean("ten")){ringCheck.setChecked(true);ringUnitText.setVisibility(View.VISIBLE);
            selectedCount+=1; if(selectedCount==4){ Checked();}}
        else {ringCheck.setChecked(false);ringUnitText.setVisibility(View.GONE); }

        // Runs on every change to the temp box, whether it comes from a tap, a row click, the
        // reset item or onResume. Checking raises the count and stores the flag, but only while
        // the count is under four. Unchecking lowers the count and clears the flag, unless this is
        // the only box counted.
        tempCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(tempCheck.isChecked()){tempUnitText.setVisibility(View.VISIBLE);
                // This guard keeps the count at no more than four.
                if (selectedCount < 4) {
                    selectedCount += 1; preference.setBoolean("one", true);
                  // Checked runs after the flag is written, so this box counts as chosen and stays
                  // enabled.
                  if(selectedCount==4){ Checked();}   }
            }
            else {tempUnitText.setVisibility(View.GONE);
                // With a count of one, the box is set back to checked instead of being cleared.
                // CompoundButton does not call this listener again from inside it, so the count
                // and the flag stay as they are.
                if (selectedCount == 1) { tempCheck.setChecked(true);tempUnitText.setVisibility(View.VISIBLE); }
                else {selectedCount -= 1;preference.setBoolean("one", false);
                    // The count was at most four before the decrement, so this condition holds on
                    // every uncheck and all boxes are enabled again.
                    if(selectedCount<4){UnChecked();}}
            }
            // The title and "c0" are refreshed after every change, including a re-check,
            // and onResume reads "c0" back for the title. Example: checking a third box when two
            // are counted shows "Living Favorites (3/4)" and stores 3.
            actionBar.setTitle("Living Favorites (" + selectedCount + "/4)");
            preference.setInteger("c0",selectedCount); });
        // A row click unchecks a checked box, but checks an unchecked box only while the count is
        // below four. The guard is needed because setChecked from code still works on a disabled
        // CheckBox, so without it a fifth box could be checked through its row.
        tempRow.setOnClickListener(v -> { if(tempCheck.isChecked()){tempCheck.setChecked(false);}
            else { if(selectedCount<4){ tempCheck.setChecked(true); }}});

        // Same rules as the temp listener, using the key "two".
        timeCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(timeCheck.isChecked()){timeUnitText.setVisibility(View.VISIBLE);
                if (selectedCount < 4) {
                    selectedCount += 1; preference.setBoolean("two", true);
                if(selectedCount==4){ Checked();}
                }
            }
            else {timeUnitText.setVisibility(View.GONE);
                if (selectedCount == 1) { timeCheck.setChecked(true);timeUnitText.setVisibility(View.VISIBLE); }
                else {selectedCount -= 1;preference.setBoolean("two", false);
                    if(selectedCount<4){UnChecked();}}
            }

            actionBar.setTitle("Living Favorites (" + selectedCount + "/4)");
            preference.setInteger("c0",selectedCount); });
        // Same row rule as for temp: a click checks the box only below four.
        timeRow.setOnClickListener(v -> { if(timeCheck.isChecked()){timeCheck.setChecked(false);}
            else { if(selectedCount<4){ timeCheck.setChecked(true); }}});

        // Same rules as the temp listener, using the key "three".
        speedCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(speedCheck.isChecked()){speedUnitText.setVisibility(View.VISIBLE);
                if (selectedCount < 4) {
                    selectedCount += 1; preference.setBoolean("three", true);
                if(selectedCount==4){ Checked();}
                }
            }
            else {speedUnitText.setVisibility(View.GONE);
                if (selectedCount == 1) { speedCheck.setChecked(true);speedUnitText.setVisibility(View.VISIBLE); }
                else {selectedCount -= 1;preference.setBoolean("three", false);
                    if(selectedCount<4){UnChecked();}}
            }

            actionBar.setTitle("Living Favorites (" + selectedCount + "/4)");
            preference.setInteger("c0",selectedCount); });
        speedRow.setOnClickListener(v -> { if(speedCheck.isChecked()){speedCheck.setChecked(false);}
            else { if(selectedCount<4){ speedCheck.setChecked(true); }}});

        // Same rules as the temp listener, using the key "four"; onResume checks this box last
        // among its preselected four.
        shoesMenCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(shoesMenCheck.isChecked()){shoesMenUnitText.setVisibility(View.VISIBLE);
                if (selectedCount < 4) {
                    selectedCount += 1; preference.setBoolean("four", true);
                    if(selectedCount==4){ Checked();}
                }
            }
            else {shoesMenUnitText.setVisibility(View.GONE);
                if (selectedCount == 1) { shoesMenCheck.setChecked(true);shoesMenUnitText.setVisibility(View.VISIBLE); }
                else {selectedCount -= 1;preference.setBoolean("four", false);
                    if(selectedCount<4){UnChecked();}}
            }

            actionBar.setTitle("Living Favorites (" + selectedCount + "/4)");
            preference.setInteger("c0",selectedCount); });
        shoesMenRow.setOnClickListener(v -> { if(shoesMenCheck.isChecked()){shoesMenCheck.setChecked(false);}
            else { if(selectedCount<4){ shoesMenCheck.setChecked(true); }}});

        // Same rules as the temp listener, using the key "five".
        shoesWomenCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(shoesWomenCheck.isChecked()){shoesWomenUnitText.setVisibility(View.VISIBLE);
                if (selectedCount < 4) {
                    selectedCount += 1; preference.setBoolean("five", true);
                    if(selectedCount==4){ Checked();}
                }
            }
            else {shoesWomenUnitText.setVisibility(View.GONE);
                if (selectedCount == 1) { shoesWomenCheck.setChecked(true);shoesWomenUnitText.setVisibility(View.VISIBLE); }
                else {selectedCount -= 1;preference.setBoolean("five", false);
                    if(selectedCount<4){UnChecked();}}
            }

            actionBar.setTitle("Living Favorites (" + selectedCount + "/4)");
            preference.setInteger("c0",selectedCount); });
        shoesWomenRow.setOnClickListener(v -> { if(shoesWomenCheck.isChecked()){shoesWomenCheck.setChecked(false);}
            else { if(selectedCount<4){ shoesWomenCheck.setChecked(true); }}});

        // Same rules as the temp listener, using the key "six".
        shoesKidsCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(shoesKidsCheck.isChecked()){shoesKidsUnitText.setVisibility(View.VISIBLE);
                if (selectedCount < 4) {
                    selectedCount += 1; preference.setBoolean("six", true);
                    if(selectedCount==4){ Checked();}
                }
            }
            else {shoesKidsUnitText.setVisibility(View.GONE);
                if (selectedCount == 1) { shoesKidsCheck.setChecked(true);shoesKidsUnitText.setVisibility(View.VISIBLE); }
                else {selectedCount -= 1;preference.setBoolean("six", false);
                    if(selectedCount<4){UnChecked();}}
            }

            actionBar.setTitle("Living Favorites (" + selectedCount + "/4)");
            preference.setInteger("c0",selectedCount); });
        shoesKidsRow.setOnClickListener(v -> { if(shoesKidsCheck.isChecked()){shoesKidsCheck.setChecked(false);}
            else { if(selectedCount<4){ shoesKidsCheck.setChecked(true); }}});

        // Same rules as the temp listener, using the key "seven".
        clothMenCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(clothMenCheck.isChecked()){ clothMenUnitText.setVisibility(View.VISIBLE);
                if (selectedCount < 4) {
                    selectedCount += 1; preference.setBoolean("seven", true);
                    if(selectedCount==4){ Checked();}
                }
            }
            else {clothMenUnitText.setVisibility(View.GONE);
                if (selectedCount == 1) { clothMenCheck.setChecked(true); clothMenUnitText.setVisibility(View.VISIBLE);}
                else { selectedCount -= 1;preference.setBoolean("seven", false);
                    if(selectedCount<4){UnChecked();}}
            }

            actionBar.setTitle("Living Favorites (" + selectedCount + "/4)");
            preference.setInteger("c0",selectedCount); });
        clothMenRow.setOnClickListener(v -> { if(clothMenCheck.isChecked()){clothMenCheck.setChecked(false);}
            else { if(selectedCount<4){ clothMenCheck.setChecked(true); }}});

        // Same rules as the temp listener, using the key "eight".
        clothWomenCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(clothWomenCheck.isChecked()){clothWomenUnitText.setVisibility(View.VISIBLE);
                if (selectedCount < 4) {
                    selectedCount += 1; preference.setBoolean("eight", true);
                    if(selectedCount==4){ Checked();}
                }
            }
            else {clothWomenUnitText.setVisibility(View.GONE);
                if (selectedCount == 1) { clothWomenCheck.setChecked(true);clothWomenUnitText.setVisibility(View.VISIBLE); }
                else {selectedCount -= 1;preference.setBoolean("eight", false);
                    if(selectedCount<4){UnChecked();}}
            }

            actionBar.setTitle("Living Favorites (" + selectedCount + "/4)");
            preference.setInteger("c0",selectedCount); });
        clothWomenRow.setOnClickListener(v -> { if(clothWomenCheck.isChecked()){clothWomenCheck.setChecked(false);}
            else { if(selectedCount<4){ clothWomenCheck.setChecked(true); }}});

        // Same rules as the temp listener, using the key "nine".
        hatCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(hatCheck.isChecked()){  hatUnitText.setVisibility(View.VISIBLE);
                if (selectedCount < 4) {
                    selectedCount += 1; preference.setBoolean("nine", true);
                    if(selectedCount==4){ Checked();}
                }
            }
            else {hatUnitText.setVisibility(View.GONE);
                if (selectedCount == 1) { hatCheck.setChecked(true);hatUnitText.setVisibility(View.VISIBLE); }
                else { selectedCount -= 1;preference.setBoolean("nine", false);
                    if(selectedCount<4){UnChecked();}}
            }

            actionBar.setTitle("Living Favorites (" + selectedCount + "/4)");
            preference.setInteger("c0",selectedCount); });
        hatRow.setOnClickListener(v -> { if(hatCheck.isChecked()){hatCheck.setChecked(false);}
            else { if(selectedCount<4){ hatCheck.setChecked(true); }}});

        // Same rules as the temp listener, using the key "ten".
        ringCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(ringCheck.isChecked()){ringUnitText.setVisibility(View.VISIBLE);
                if (selectedCount < 4) {
                    selectedCount += 1;preference.setBoolean("ten", true);
                    if(selectedCount==4){ Checked();}
                }
            }
            else {ringUnitText.setVisibility(View.GONE);
                if (selectedCount == 1) { ringCheck.setChecked(true);ringUnitText.setVisibility(View.VISIBLE); }
                else {selectedCount -= 1; preference.setBoolean("ten", false);
                    if(selectedCount<4){UnChecked();}}
            }

            actionBar.setTitle("Living Favorites (" + selectedCount + "/4)");
            preference.setInteger("c0",selectedCount); });
        ringRow.setOnClickListener(v -> { if(ringCheck.isChecked()){ringCheck.setChecked(false);}
            else { if(selectedCount<4){ ringCheck.setChecked(true); }}});
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the shared menu, then hides the favorite and setting items so that only reset
        // shows here.
        getMenuInflater().inflate(R.menu.menu, menu);
        menu.findItem(R.id.action_fav).setVisible(false);
        menu.findItem(R.id.action_setting).setVisible(false);
        menu.findItem(R.id.action_reset).setVisible(true);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow closes this screen.
        if(id==android.R.id.home){finish();}
        else if(id==R.id.action_reset){  tempCheck.setChecked(false);
            // Clears each box in field order. Only a box that was checked fires its listener,
            // which lowers the count and clears the flag. The last box still counted is set back
            // to checked by its own listener, so reset leaves one box chosen.
            timeCheck.setChecked(false);speedCheck.setChecked(false);shoesMenCheck.setChecked(false);
            shoesWomenCheck.setChecked(false);shoesKidsCheck.setChecked(false);clothMenCheck.setChecked(false);
            clothWomenCheck.setChecked(false);hatCheck.setChecked(false);ringCheck.setChecked(false);}
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The "default" flag reads false until UnChecked stores true, which includes a first
        // launch, since missing keys read as false. In that state the first four boxes are
        // checked; each one that was unchecked fires its listener, which counts it and writes its
        // flag. The other six boxes are then disabled. Otherwise the title is rebuilt from the
        // count stored in "c0".
        if (!preference.getBoolean("default")) {
            tempCheck.setChecked(true);timeCheck.setChecked(true);speedCheck.setChecked(true);shoesMenCheck.setChecked(true);
            shoesWomenCheck.setEnabled(false);shoesKidsCheck.setEnabled(false);clothMenCheck.setEnabled(false);
            clothWomenCheck.setEnabled(false);hatCheck.setEnabled(false);ringCheck.setEnabled(false);
            // The count is set to four directly rather than taken from the listeners.
            selectedCount=4;
            actionBar.setTitle("Living Favorites (" + selectedCount + "/4)");}
        else {actionBar.setTitle("Living Favorites (" + preference.getInteger("c0") + "/4)");}
    }
}
