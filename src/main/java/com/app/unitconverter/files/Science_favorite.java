/*
 * Runs a settings screen where the user picks up to four favorite science units from twelve rows,
 * each row made of a checkbox, a unit label and a clickable container. onCreate reads the saved
 * per-row flags to set the boxes, and only then attaches the listeners. From then on, each box's
 * change listener is the one place that updates checkedCount, the saved flag for that row, the
 * stored count "c1" and the action bar title. Checked and UnChecked lock or unlock the boxes
 * whenever the count crosses four. onResume fills in a default of the first four rows until the
 * user has unchecked a box, and the menu's reset entry unchecks every box through those same
 * listeners.
 */
package com.app.unitconverter.files;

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

public class Science_favorite extends AppCompatActivity {

    /**
     * Number of favorites currently counted as chosen; it starts at 0 for each new instance, is
     * rebuilt in onCreate from the saved flags, and every listener stores it under "c1" after each
     * change.
     */
    public int checkedCount;
    /**
     * Created in onCreate from the application context; it holds one boolean per row under the
     * ordinal keys "first" to "twelveth", plus "default1" and "c1"; Checked, UnChecked and every
     * listener read or write it, so none may run before onCreate sets it.
     */
    public Preference preferences;
    /**
     * The twelve boxes of this instance's layout, filled in onCreate.
     */
    public CheckBox check[]=new CheckBox[12];
    /**
     * Unit label per row; it is shown only while the box at the same index is checked.
     */
    public TextView unitfav[]=new TextView[12];
    public ActionBar actionBar;
    /**
     * Row containers; clicking one toggles the checkbox at the same index.
     */
    public RelativeLayout relative[]=new RelativeLayout[12];

    /**
     * Called when the count reaches four: it disables every box, then re-enables only the boxes
     * whose saved flag is true, so the chosen rows can still be unchecked and the other rows are
     * locked. It relies on the flag for the box just checked already being written, which each
     * listener does before calling it.
     */
    public void Checked()
    {
        // disabling other checkbox when 4 are checked
        for(int n=0; n<12 ;n++)
        {
            check[n].setEnabled(false);
        }
        // Index n is tied to the n+1 ordinal key ("first" for 0, up to "twelveth" for 11);
        // onCreate and the listeners use the same pairing, so a change here must be made in all
        // three places.
        if(preferences.getBoolean("first")){check[0].setEnabled(true);}
        if(preferences.getBoolean("second")){check[1].setEnabled(true);}
        if(preferences.getBoolean("third")){check[2].setEnabled(true);}
        if(preferences.getBoolean("fourth")){check[3].setEnabled(true);}
        if(preferences.getBoolean("fifth")){check[4].setEnabled(true);}
        if(preferences.getBoolean("sixth")){check[5].setEnabled(true);}
        if(preferences.getBoolean("seventh")){check[6].setEnabled(true);}
        if(preferences.getBoolean("eighth")){check[7].setEnabled(true);}
        if(preferences.getBoolean("ninth")){check[8].setEnabled(true);}
        if(preferences.getBoolean("tenth")){check[9].setEnabled(true);}
        if(preferences.getBoolean("eleventh")){check[10].setEnabled(true);}
        if(preferences.getBoolean("twelveth")){check[11].setEnabled(true);}
    }
    /**
     * Called when an uncheck leaves fewer than four favorites; it unlocks all twelve boxes so any
     * row can be picked again.
     */
    public void UnChecked()
    {
        // enabling other checkbox when  checked count is 3 or less
        preferences.setBoolean("default1",true);

        for(int n=0; n<12 ;n++)
        {
            check[n].setEnabled(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // A window feature has to be requested before setContentView adds content; Android throws
        // if this call comes after it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_science_favorite);

        Toolbar toolbar = findViewById(R.id.toolbar_unit);
        // Setting the toolbar as the support action bar is what makes getSupportActionBar on the
        // next line return a bar for it.
        setSupportActionBar(findViewById(R.id.toolbar_unit));

        actionBar=getSupportActionBar();
        findViewById(R.id.toolbar_unit).setBackgroundColor(getResources().getColor(R.color.colorblue));
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorwhite));

        if (this.actionBar!= null) {
            // This resource title is only briefly visible, because onResume runs after onCreate
            // and replaces it with the counter form "Science Favorites (n/4)".
            this.actionBar.setTitle(R.string.scifavtitle);
            this.actionBar.setDisplayHomeAsUpEnabled(true);
        }

        /// checkbox and textviews
        check[0]=findViewById(R.id.check_pressure);
        check[1]=findViewById(R.id.check_force);
        check[2]=findViewById(R.id.check_work);
        check[3]=findViewById(R.id.check_power);
        check[4]=findViewById(R.id.check_torque);
        check[5]=findViewById(R.id.check_flow);
        check[6]=findViewById(R.id.check_current);
        check[7]=findViewById(R.id.check_voltage);
        check[8]=findViewById(R.id.check_density);
        check[9]=findViewById(R.id.check_viscosity);
        check[10]=findViewById(R.id.check_concentartion);
        check[11]=findViewById(R.id.check_astronomy);

        // Label slots use the same index order as the checkboxes, so index 0 is pressure
        // everywhere.
        unitfav[0]=findViewById(R.id.tvpressureunit);
        unitfav[1]=findViewById(R.id.tvforceunit);
        unitfav[2]=findViewById(R.id.tvworkunit);
        unitfav[3]=findViewById(R.id.tvpowerunit);
        unitfav[4]=findViewById(R.id.tvtorqueunit);
        unitfav[5]=findViewById(R.id.tvflowunit);
        unitfav[6]=findViewById(R.id.tvcurrentunit);
        unitfav[7]=findViewById(R.id.tvvoltageunit);
        unitfav[8]=findViewById(R.id.tvdensityunit);
        unitfav[9]=findViewById(R.id.tvviscosityunit);
        unitfav[10]=findViewById(R.id.tvconcentrationunit);
        unitfav[11]=findViewById(R.id.tvastronomyunit);

        // Containers relative1 to relative12 map to indices 0 to 11, in the same row order as the
        // boxes.
        relative[0]=findViewById(R.id.relative1);
        relative[1]=findViewById(R.id.relative2);
        relative[2]=findViewById(R.id.relative3);
        relative[3]=findViewById(R.id.relative4);
        relative[4]=findViewById(R.id.relative5);
        relative[5]=findViewById(R.id.relative6);
        relative[6]=findViewById(R.id.relative7);
        relative[7]=findViewById(R.id.relative8);
        relative[8]=findViewById(R.id.relative9);
        relative[9]=findViewById(R.id.relative10);
        relative[10]=findViewById(R.id.relative11);
        relative[11]=findViewById(R.id.relative12);

        // Hides every label first, so only the rows restored as checked below become visible.
        for(int i=0;i<12;i++)
        {
            unitfav[i].setVisibility(View.GONE);
        }

        preferences =new Preference(this.getApplicationContext());

        // Restores each row from its saved flag. The listeners are not attached yet, so these
        // setChecked calls run none of the listener code and rewrite no flags. Example: if first,
        // third, fifth and sixth are true, the count goes 1, 2, 3, 4 and reaches four at the sixth
        // row; Checked then locks the other eight rows while the remaining blocks still run.
        if (preferences.getBoolean("first")) {
            check[0].setChecked(true);
            unitfav[0].setVisibility(View.VISIBLE);
           checkedCount++;
            if (checkedCount == 4){
                Checked();
            }
        }
        else
        {
            // Set explicitly to false as well, so each box matches its flag and the restore does
            // not depend on the layout's default state.
            check[0].setChecked(false);
            unitfav[0].setVisibility(View.GONE);
        }
        if (preferences.getBoolean("second")) {
            check[1].setChecked(true);
            unitfav[1].setVisibility(View.VISIBLE);
            checkedCount++;
            if (checkedCount == 4) {
                Checked();
            }
        }
        else
        {
            check[1].setChecked(false);
            unitfav[1].setVisibility(View.GONE);
        }
        if (preferences.getBoolean("third")) {
            check[2].setChecked(true);
            unitfav[2].setVisibility(View.VISIBLE);
            checkedCount++;
            if (checkedCount == 4) {
                Checked();
            }
        }
        else
        {
            check[2].setChecked(false);
            unitfav[2].setVisibility(View.GONE);
        }
        if (preferences.getBoolean("fourth")) {
            check[3].setChecked(true);
            unitfav[3].setVisibility(View.VISIBLE);
            checkedCount++;
            if (checkedCount == 4) {
                Checked();
            }
        }
        else
        {
            check[3].setChecked(false);
            unitfav[3].setVisibility(View.GONE);
        }
        if (preferences.getBoolean("fifth")) {
            check[4].setChecked(true);
            unitfav[4].setVisibility(View.VISIBLE);
            checkedCount++;
            if (checkedCount == 4) {
                Checked();
            }
        }
        else
        {
            check[4].setChecked(false);
            unitfav[4].setVisibility(View.GONE);
        }
        if (preferences.getBoolean("sixth")) {
            check[5].setChecked(true);
            unitfav[5].setVisibility(View.VISIBLE);
            checkedCount++;
            if (checkedCount == 4) {
                Checked();
            }
        }
        else
        {
            check[5].setChecked(false);
            unitfav[5].setVisibility(View.GONE);
        }
        if (preferences.getBoolean("seventh")) {
            check[6].setChecked(true);
            unitfav[6].setVisibility(View.VISIBLE);
            checkedCount++;
            if (checkedCount == 4) {
                Checked();
            }
        }
        else
        {
            check[6].setChecked(false);
            unitfav[6].setVisibility(View.GONE);
        }
        if (preferences.getBoolean("eighth")) {
            check[7].setChecked(true);
            unitfav[7].setVisibility(View.VISIBLE);
            checkedCount++;
            if (checkedCount == 4) {
                Checked();
            }
        }
        else
        {
            check[7].setChecked(false);
            unitfav[7].setVisibility(View.GONE);
        }
        if (preferences.getBoolean("ninth")) {
            check[8].setChecked(true);
            unitfav[8].setVisibility(View.VISIBLE);
            checkedCount++;
            if (checkedCount == 4) {
                Checked();
            }
        }
        else
        {
            check[8].setChecked(false);
            unitfav[8].setVisibility(View.GONE);
        }
        if (preferences.getBoolean("tenth")) {
            check[9].setChecked(true);
            unitfav[9].setVisibility(View.VISIBLE);
            checkedCount++;
            if (checkedCount == 4) {
                Checked();
            }
        }
        else
        {
            check[9].setChecked(false);
            unitfav[9].setVisibility(View.GONE);
        }
        if (preferences.getBoolean("eleventh")) {
            check[10].setChecked(true);
            unitfav[10].setVisibility(View.VISIBLE);
            checkedCount++;
            if (checkedCount == 4) {
                Checked();
            }
        }
        else
        {
            check[10].setChecked(false);
            unitfav[10].setVisibility(View.GONE);
        }
        // Last restore block; after it, checkedCount equals the number of the twelve keys whose
        // flag read true.
        if (preferences.getBoolean("twelveth")) {
            check[11].setChecked(true);
            unitfav[11].setVisibility(View.VISIBLE);
            checkedCount++;
            if (checkedCount == 4) {
                Checked();
            }
        }
        else
        {
            check[11].setChecked(false);
            unitfav[11].setVisibility(View.GONE);
        }
        //// on checked and unchecked state
        check[0].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Reads the box itself rather than the isChecked argument; inside this callback
                // the two hold the same value.
                if( check[0].isChecked()) {
                    unitfav[0].setVisibility(View.VISIBLE);
                    // The label is shown in any case, but the count and the saved flag change only
                    // while fewer than four favorites are counted.
                    if (checkedCount < 4) {
                        checkedCount++;
                        preferences.setBoolean("first",true);
                        // Reaching four here locks the other rows; Checked sees "first" as true
                        // because it was stored on the line above.
                        if (checkedCount == 4){
                            Checked();
                        }
                    }
                }
                else
                {
                    unitfav[0].setVisibility(View.GONE);
                    // If this was the only counted favorite, the box is checked again instead of
                    // cleared, so at least one favorite always remains; CompoundButton does not
                    // call this listener again from inside it, so the count stays at one.
                    if(checkedCount==1)
                    {
                        check[0].setChecked(true);
                        unitfav[0].setVisibility(View.VISIBLE);
                    }
                    else {
                        // Decrements the count, clears the flag, then unlocks every box through
                        // UnChecked, which also marks default1 as true.
                        checkedCount--;
                        preferences.setBoolean("first",false);

                        if (checkedCount < 4){
                            UnChecked();
                        }
                    }
                }
                // The title shows the live count, and "c1" stores the same value so onResume can
                // show it without recounting the flags.
                actionBar.setTitle("Science Favorites (" + checkedCount + "/4)");
                preferences.setInteger("c1",checkedCount);

            }
        });

        // A row click only toggles the box; setChecked fires the box's listener, so all counting
        // and saving stays in one place. When four are already counted, clicking an unchecked row
        // does nothing, which matches its box being disabled.
        relative[0].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(check[0].isChecked())
                {
                    check[0].setChecked(false);
                }
                else
                {
                    if (checkedCount < 4) {
                        check[0].setChecked(true);
                    }
                }
            }
        });

        // Same handler pattern for index 1, which is tied to the key "second".
        check[1].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if( check[1].isChecked()) {
                    unitfav[1].setVisibility(View.VISIBLE);
                    if (checkedCount < 4) {
                        checkedCount++;
                        preferences.setBoolean("second",true);
                        if (checkedCount == 4){
                            Checked();}
                    }
                }
                else
                {
                    unitfav[1].setVisibility(View.GONE);
                    if(checkedCount==1)
                    {
                        check[1].setChecked(true);
                        unitfav[1].setVisibility(View.VISIBLE);
                    }
                    else {
                        checkedCount--;
                        preferences.setBoolean("second",false);

                        if (checkedCount < 4){
                            UnChecked();}
                    }
                }
                actionBar.setTitle("Science Favorites (" + checkedCount + "/4)");
                preferences.setInteger("c1",checkedCount);

            }
        });

        // Row 2 toggles box 1, under the same under-four rule for checking.
        relative[1].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(check[1].isChecked())
                {
                    check[1].setChecked(false);
                }
                else
                {
                    if (checkedCount < 4) {
                        check[1].setChecked(true);
                    }
                }
            }
        });

        // Index 2 with key "third". Example: with one box counted, checking this one raises the
        // count to 2, stores "third" as true and sets the title to "Science Favorites (2/4)".
        check[2].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if( check[2].isChecked()) {
                    unitfav[2].setVisibility(View.VISIBLE);
                    if (checkedCount < 4) {
                        checkedCount++;
                        preferences.setBoolean("third",true);
                        if (checkedCount == 4){
                            Checked();}
                    }
                }
                else
                {
                    unitfav[2].setVisibility(View.GONE);
                    if(checkedCount==1)
                    {
                        check[2].setChecked(true);
                        unitfav[2].setVisibility(View.VISIBLE);
                    }
                    else {
                        checkedCount--;
                        preferences.setBoolean("third",false);

                        if (checkedCount < 4){
                            UnChecked();}
                    }
                }
                actionBar.setTitle("Science Favorites (" + checkedCount + "/4)");
                preferences.setInteger("c1",checkedCount);

            }
        });

        // Row 3 toggles box 2.
        relative[2].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(check[2].isChecked())
                {
                    check[2].setChecked(false);
                }
                else
                {
                    if (checkedCount < 4) {
                        check[2].setChecked(true);
                    }
                }
            }
        });

        // Index 3 with key "fourth". Example: with boxes 0, 1 and 2 checked, checking this one
        // makes the count 4, stores "fourth", and Checked leaves boxes 0 to 3 enabled while it
        // disables boxes 4 to 11.
        check[3].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if( check[3].isChecked()) {
                    unitfav[3].setVisibility(View.VISIBLE);
                    if (checkedCount < 4) {
                        checkedCount++;
                        preferences.setBoolean("fourth",true);
                        if (checkedCount == 4){
                            Checked();}
                    }
                }
                else
                {
                    unitfav[3].setVisibility(View.GONE);
                    if(checkedCount==1)
                    {
                        check[3].setChecked(true);
                        unitfav[3].setVisibility(View.VISIBLE);
                    }
                    else {
                        checkedCount--;
                        preferences.setBoolean("fourth",false);

                        if (checkedCount < 4){
                            UnChecked();}
                    }
                }
                actionBar.setTitle("Science Favorites (" + checkedCount + "/4)");
                preferences.setInteger("c1",checkedCount);

            }
        });

        // Row 4 toggles box 3.
        relative[3].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(check[3].isChecked())
                {
                    check[3].setChecked(false);
                }
                else
                {
                    if (checkedCount < 4) {
                        check[3].setChecked(true);
                    }
                }
            }
        });

        // Index 4 with key "fifth". Example: unchecking it while four are counted drops the count
        // to 3, clears "fifth", unlocks all twelve boxes, sets default1 and stores 3 under "c1".
        check[4].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if( check[4].isChecked()) {
                    unitfav[4].setVisibility(View.VISIBLE);
                    if (checkedCount < 4) {
                        checkedCount++;
                        preferences.setBoolean("fifth",true);
                        if (checkedCount == 4){
                            Checked();}
                    }
                }
                else
                {
                    unitfav[4].setVisibility(View.GONE);
                    if(checkedCount==1)
                    {
                        check[4].setChecked(true);
                        unitfav[4].setVisibility(View.VISIBLE);
                    }
                    else {
                        checkedCount--;
                        preferences.setBoolean("fifth",false);

                        if (checkedCount < 4){
                            UnChecked();}
                    }
                }
                actionBar.setTitle("Science Favorites (" + checkedCount + "/4)");
                preferences.setInteger("c1",checkedCount);

            }
        });

        // Row 5 toggles box 4.
        relative[4].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(check[4].isChecked())
                {
                    check[4].setChecked(false);
                }
                else
                {
                    if (checkedCount < 4) {
                        check[4].setChecked(true);
                    }
                }
            }
        });

        // Index 5 with key "sixth".
        check[5].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if( check[5].isChecked()) {
                    unitfav[5].setVisibility(View.VISIBLE);
                    if (checkedCount < 4) {
                        checkedCount++;
                        preferences.setBoolean("sixth",true);
                        if (checkedCount == 4){
                            Checked();}
                    }
                }
                else
                {
                    unitfav[5].setVisibility(View.GONE);
                    if(checkedCount==1)
                    {
                        check[5].setChecked(true);
                        unitfav[5].setVisibility(View.VISIBLE);
                    }
                    else {
                        checkedCount--;
                        preferences.setBoolean("sixth",false);

                        if (checkedCount < 4){
                            UnChecked();}
                    }
                }
                actionBar.setTitle("Science Favorites (" + checkedCount + "/4)");
                preferences.setInteger("c1",checkedCount);

            }
        });

        // Row 6 toggles box 5.
        relative[5].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(check[5].isChecked())
                {
                    check[5].setChecked(false);
                }
                else
                {
                    if (checkedCount < 4) {
                        check[5].setChecked(true);
                    }
                }
            }
        });

        // Index 6 with key "seventh".
        check[6].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if( check[6].isChecked()) {
                    unitfav[6].setVisibility(View.VISIBLE);
                    if (checkedCount < 4) {
                        checkedCount++;
                        preferences.setBoolean("seventh",true);
                        if (checkedCount == 4){
                            Checked();}
                    }
                }
                else
                {
                    unitfav[6].setVisibility(View.GONE);
                    if(checkedCount==1)
                    {
                        check[6].setChecked(true);
                        unitfav[6].setVisibility(View.VISIBLE);
                    }
                    else {
                        checkedCount--;
                        preferences.setBoolean("seventh",false);

                        if (checkedCount < 4){
                            UnChecked();}
                    }
                }
                actionBar.setTitle("Science Favorites (" + checkedCount + "/4)");
                preferences.setInteger("c1",checkedCount);

            }
        });

        // Row 7 toggles box 6.
        relative[6].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(check[6].isChecked())
                {
                    check[6].setChecked(false);
                }
                else
                {
                    if (checkedCount < 4) {
                        check[6].setChecked(true);
                    }
                }
            }
        });

        // Index 7 with key "eighth".
        check[7].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if( check[7].isChecked()) {
                    unitfav[7].setVisibility(View.VISIBLE);
                    if (checkedCount < 4) {
                        checkedCount++;
                        preferences.setBoolean("eighth",true);
                        if (checkedCount == 4){
                            Checked();}
                    }
                }
                else
                {
                    unitfav[7].setVisibility(View.GONE);
                    if(checkedCount==1)
                    {
                        check[7].setChecked(true);
                        unitfav[7].setVisibility(View.VISIBLE);
                    }
                    else {
                        checkedCount--;
                        preferences.setBoolean("eighth",false);

                        if (checkedCount < 4){
                            UnChecked();}
                    }
                }
                actionBar.setTitle("Science Favorites (" + checkedCount + "/4)");
                preferences.setInteger("c1",checkedCount);

            }
        });

        // Row 8 toggles box 7.
        relative[7].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(check[7].isChecked())
                {
                    check[7].setChecked(false);
                }
                else
                {
                    if (checkedCount < 4) {
                        check[7].setChecked(true);
                    }
                }
            }
        });

        // Index 8 with key "ninth".
        check[8].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if( check[8].isChecked()) {
                    unitfav[8].setVisibility(View.VISIBLE);
                    if (checkedCount < 4) {
                        checkedCount++;
                        preferences.setBoolean("ninth",true);
                        if (checkedCount == 4){
                            Checked();}
                    }
                }
                else
                {
                    unitfav[8].setVisibility(View.GONE);
                    if(checkedCount==1)
                    {
                        check[8].setChecked(true);
                        unitfav[8].setVisibility(View.VISIBLE);
                    }
                    else {
                        checkedCount--;
                        preferences.setBoolean("ninth",false);

                        if (checkedCount < 4){
                            UnChecked();}
                    }
                }
                actionBar.setTitle("Science Favorites (" + checkedCount + "/4)");
                preferences.setInteger("c1",checkedCount);

            }
        });

        // Row 9 toggles box 8.
        relative[8].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(check[8].isChecked())
                {
                    check[8].setChecked(false);
                }
                else
                {
                    if (checkedCount < 4) {
                        check[8].setChecked(true);
                    }
                }
            }
        });

        // Index 9 with key "tenth".
        check[9].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if( check[9].isChecked()) {
                    unitfav[9].setVisibility(View.VISIBLE);
                    if (checkedCount < 4) {
                        checkedCount++;
                        preferences.setBoolean("tenth",true);
                        if (checkedCount == 4){
                            Checked();}
                    }
                }
                else
                {
                    unitfav[9].setVisibility(View.GONE);
                    if(checkedCount==1)
                    {
                        check[9].setChecked(true);
                        unitfav[9].setVisibility(View.VISIBLE);
                    }
                    else {
                        checkedCount--;
                        preferences.setBoolean("tenth",false);

                        if (checkedCount < 4){
                            UnChecked();}
                    }
                }
                actionBar.setTitle("Science Favorites (" + checkedCount + "/4)");
                preferences.setInteger("c1",checkedCount);

            }
        });

        // Row 10 toggles box 9.
        relative[9].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(check[9].isChecked())
                {
                    check[9].setChecked(false);
                }
                else
                {
                    if (checkedCount < 4) {
                        check[9].setChecked(true);
                    }
                }
            }
        });

        // Index 10 with key "eleventh".
        check[10].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if( check[10].isChecked()) {
                    unitfav[10].setVisibility(View.VISIBLE);
                    if (checkedCount < 4) {
                        checkedCount++;
                        preferences.setBoolean("eleventh",true);
                        if (checkedCount == 4){
                            Checked();}
                    }
                }
                else
                {
                    unitfav[10].setVisibility(View.GONE);
                    if(checkedCount==1)
                    {
                        check[10].setChecked(true);
                        unitfav[10].setVisibility(View.VISIBLE);
                    }
                    else {
                        checkedCount--;
                        preferences.setBoolean("eleventh",false);
                        if (checkedCount < 4){
                            UnChecked();}
                    }
                }
                actionBar.setTitle("Science Favorites (" + checkedCount + "/4)");
                preferences.setInteger("c1",checkedCount);

            }
        });

        // Row 11 toggles box 10.
        relative[10].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(check[10].isChecked())
                {
                    check[10].setChecked(false);
                }
                else
                {
                    if (checkedCount < 4) {
                        check[10].setChecked(true);
                    }
                }
            }
        });

        // Index 11 with the key spelled "twelveth"; the same spelling appears in Checked and
        // onCreate and must stay identical in all three places.
        check[11].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if( check[11].isChecked()) {
                    unitfav[11].setVisibility(View.VISIBLE);
                    if (checkedCount < 4) {
                        checkedCount++;
                        preferences.setBoolean("twelveth",true);
                        if (checkedCount == 4){
                            Checked();}
                    }
                }
                else
                {
                    unitfav[11].setVisibility(View.GONE);
                    if(checkedCount==1)
                    {
                        check[11].setChecked(true);
                        unitfav[11].setVisibility(View.VISIBLE);
                    }
                    else {
                        checkedCount--;
                        preferences.setBoolean("twelveth",false);

                        if (checkedCount < 4){
                            UnChecked();}
                    }
                }
                actionBar.setTitle("Science Favorites (" + checkedCount + "/4)");
                preferences.setInteger("c1",checkedCount);

            }
        });

        // Row 12 toggles box 11, the last of the twelve.
        relative[11].setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(check[11].isChecked())
                {
                    check[11].setChecked(false);
                }
                else
                {
                    if (checkedCount < 4) {
                        check[11].setChecked(true);
                    }
                }
            }
        });

    }
    //// on menu create and click
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Uses the shared menu resource and leaves only the reset entry visible among these three
        // items on this screen.
        getMenuInflater().inflate(R.menu.menu, menu);
        menu.findItem(R.id.action_fav).setVisible(false);
        menu.findItem(R.id.action_setting).setVisible(false);
        menu.findItem(R.id.action_reset).setVisible(true);
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Both cases fall through to the superclass call below instead of returning true
        // themselves.
        switch (item.getItemId()) {

            // Respond to a click on the "Up" arrow button in the app bar
            case android.R.id.home:
                // Closes this screen when the Up arrow is pressed.
                finish();
                break;

            case R.id.action_reset:
                // Unchecking a box fires its listener only when the state actually changes, so
                // only checked boxes run the uncheck path, in index order. When the count reaches
                // one, the last checked box hits the one-left guard and is checked again. Example:
                // with boxes 0, 3, 7 and 9 checked, the count goes 3, 2, 1 and box 9 stays
                // checked.
                for(int n=0; n<12 ;n++)
                {
                    check[n].setChecked(false);
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onResume() {
        // Runs after onCreate and again each time the screen returns to the foreground, so this
        // title always replaces the one set in onCreate.
        super.onResume();
        // Within this class, default1 becomes true only in UnChecked, so this default branch runs
        // until an uncheck has dropped the count below four.
        if(!preferences.getBoolean("default1"))
        {
            // Boxes that change state fire their listeners: on a fresh start the count goes 1 to
            // 4, the flags "first" to "fourth" are saved, and Checked runs at four. Boxes that are
            // already checked fire nothing.
            check[0].setChecked(true);
            check[1].setChecked(true);
            check[2].setChecked(true);
            check[3].setChecked(true);

            // Locks the other rows directly, because when the first four were already checked no
            // listener ran and Checked was not called.
            check[4].setEnabled(false);
            check[5].setEnabled(false);
            check[6].setEnabled(false);
            check[7].setEnabled(false);
            check[8].setEnabled(false);
            check[9].setEnabled(false);
            check[10].setEnabled(false);
            check[11].setEnabled(false);

            // Forced to four so the title and the under-four checks in the listeners match the
            // four default boxes, whichever listener calls ran above.
            checkedCount=4;
            actionBar.setTitle("Science Favorites (" + checkedCount + "/4)");
        }
        else {
            // Shows the count last stored under "c1" by a listener instead of the live field.
            actionBar.setTitle("Science Favorites (" + preferences.getInteger("c1") + "/4)");
        }
    }

}
