/*
 * Lets the user pick up to four miscellaneous converter categories as favorites from eleven
 * checkbox rows. Each choice is stored as a boolean under its own key in Preference, and the
 * running total is stored under "c2". onCreate restores the checked boxes and selectedCount from
 * those keys before it attaches any listener. It then wires each checkbox listener to keep the
 * count, the stored flag, the unit label and the toolbar title in step. Checked and UnChecked
 * switch which boxes can be tapped around the count of four; UnChecked also records "default2",
 * which onResume reads to decide whether to force the first four categories on. Row taps and the
 * reset menu item only call setChecked, so every change passes through the same listeners.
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

public class Misc_favorite extends AppCompatActivity {
    /**
     * Unit caption for each category. Each one is visible only while its checkbox is checked and
     * gone otherwise, both on restore and in the listeners.
     */
    public TextView angleUnit, dataUnit, fuelUnit, cookingUnit, illuminanceUnit, radiationUnit, prefixUnit, binaryUnit, timezoneUnit, bloodsugarUnit, awgUnit;
    /**
     * Whole-row containers. A tap anywhere on a row toggles its checkbox, subject to the four-item
     * limit.
     */
    public RelativeLayout angleRow, dataRow, fuelRow, cookingRow, illuminanceRow, radiationRow, prefixRow, binaryRow, timezoneRow, bloodsugarRow, awgRow;
    /**
     * onCreate assigns them from this instance's layout. Checked, UnChecked, the listeners, reset
     * and onResume all reach the boxes through these fields.
     */
    public CheckBox angleCheck, dataCheck, fuelCheck, cookingCheck, illuminanceCheck, radiationCheck, prefixCheck, binaryCheck, timezoneCheck, bloodsugarCheck, awgCheck;
    public ActionBar actionBar;
    /**
     * Assigned in onCreate and read by every listener, by Checked, by UnChecked and by onResume,
     * so none of them may run before onCreate has built it.
     */
    public Preference preferences;
    /**
     * Number of categories counted as selected. It starts at zero, onCreate adds one per stored
     * true key, and each listener adds or removes one per change. The title and the "c2" value
     * show it out of four.
     */
    public int selectedCount = 0;

    // When 4 checkboxes checked disable other checkboxes
    public void Checked() {
        // Every box is disabled first and then re-enabled by its stored key. At the limit this
        // leaves only the selected boxes tappable, so the user can uncheck but not add. The method
        // reads the stored flags rather than isChecked, so during onCreate's restore it also sets
        // the right state for boxes that have not been restored yet.
        angleCheck.setEnabled(false);
        dataCheck.setEnabled(false);
        fuelCheck.setEnabled(false);
        cookingCheck.setEnabled(false);
        illuminanceCheck.setEnabled(false);
        radiationCheck.setEnabled(false);
        prefixCheck.setEnabled(false);
        binaryCheck.setEnabled(false);
        timezoneCheck.setEnabled(false);
        bloodsugarCheck.setEnabled(false);
        awgCheck.setEnabled(false);

        // Example: with angle, data, fuel and cooking stored true, those four stay enabled and the
        // other seven stay disabled.
        if (preferences.getBoolean("angle")) angleCheck.setEnabled(true);
        if (preferences.getBoolean("data")) dataCheck.setEnabled(true);
        if (preferences.getBoolean("fuel")) fuelCheck.setEnabled(true);
        if (preferences.getBoolean("cooking")) cookingCheck.setEnabled(true);
        if (preferences.getBoolean("illuminance")) illuminanceCheck.setEnabled(true);
        if (preferences.getBoolean("radiation")) radiationCheck.setEnabled(true);
        if (preferences.getBoolean("prefix")) prefixCheck.setEnabled(true);
        if (preferences.getBoolean("binary")) binaryCheck.setEnabled(true);
        if (preferences.getBoolean("timezone")) timezoneCheck.setEnabled(true);
        if (preferences.getBoolean("bloodsugar")) bloodsugarCheck.setEnabled(true);
        if (preferences.getBoolean("awg")) awgCheck.setEnabled(true);
    }

    // When less than 4 checkboxes selected enable all checkboxes
    public void UnChecked() {
        // Setting "default2" marks that the selection has dropped below four at least once. After
        // that, onResume no longer forces the default four favorites back on. Enabling every box
        // then lets any category be added again.
        preferences.setBoolean("default2", true);
        angleCheck.setEnabled(true);
        dataCheck.setEnabled(true);
        fuelCheck.setEnabled(true);
        cookingCheck.setEnabled(true);
        illuminanceCheck.setEnabled(true);
        radiationCheck.setEnabled(true);
        prefixCheck.setEnabled(true);
        binaryCheck.setEnabled(true);
        timezoneCheck.setEnabled(true);
        bloodsugarCheck.setEnabled(true);
        awgCheck.setEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to come before setContentView, because Android rejects window
        // features requested after content has been added.
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_misc_favorite);
        Toolbar toolbar = findViewById(R.id.toolbar_unit);
        // The layout's toolbar becomes the support action bar, so the title, the up arrow handled
        // in onOptionsItemSelected and the menu from onCreateOptionsMenu all appear on it.
        setSupportActionBar(findViewById(R.id.toolbar_unit));
        actionBar = getSupportActionBar();
        findViewById(R.id.toolbar_unit).setBackgroundColor(getResources().getColor(R.color.colorblue));
        toolbar.setTitleTextColor(getResources().getColor(R.color.colorwhite));
        // The initial title and the up arrow are applied only when an action bar was obtained.
        if (actionBar != null) {
            actionBar.setTitle(R.string.miscfavtitle);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Each view is looked up once and kept in a field, because the listeners, the menu handler
        // and onResume all use these views later.
        angleCheck = findViewById(R.id.check_angle);
        dataCheck = findViewById(R.id.check_data);
        fuelCheck = findViewById(R.id.check_fuel);
        cookingCheck = findViewById(R.id.check_cooking);
        illuminanceCheck = findViewById(R.id.check_illuminance);
        radiationCheck = findViewById(R.id.check_radiation);
        prefixCheck = findViewById(R.id.check_prefix);
        binaryCheck = findViewById(R.id.check_binary);
        timezoneCheck = findViewById(R.id.check_timezone);
        bloodsugarCheck = findViewById(R.id.check_bloodsugar);
        awgCheck = findViewById(R.id.check_awg);
        angleUnit = findViewById(R.id.tvangleunit);
        dataUnit = findViewById(R.id.tvdataunit);
        fuelUnit = findViewById(R.id.tvfuelunit);
        cookingUnit = findViewById(R.id.tvcookingunit);
        illuminanceUnit = findViewById(R.id.tvilluunit);
        radiationUnit = findViewById(R.id.tvradiationunit);
        prefixUnit = findViewById(R.id.tvprefixunit);
        binaryUnit = findViewById(R.id.tvbinaryunit);
        timezoneUnit = findViewById(R.id.tvtimezoneunit);
        bloodsugarUnit = findViewById(R.id.tvbloodsugarunit);
        awgUnit = findViewById(R.id.tvawgunit);
        // Rows relative1 through relative11 follow the same category order as the checkboxes and
        // unit labels above.
        angleRow = findViewById(R.id.relative1);
        dataRow = findViewById(R.id.relative2);
        fuelRow = findViewById(R.id.relative3);
        cookingRow = findViewById(R.id.relative4);
        illuminanceRow = findViewById(R.id.relative5);
        radiationRow = findViewById(R.id.relative6);
        prefixRow = findViewById(R.id.relative7);
        binaryRow = findViewById(R.id.relative8);
        timezoneRow = findViewById(R.id.relative9);
        bloodsugarRow = findViewById(R.id.relative10);
        awgRow = findViewById(R.id.relative11);

        // Hide unit texts by default
        angleUnit.setVisibility(View.GONE);
        dataUnit.setVisibility(View.GONE);
        fuelUnit.setVisibility(View.GONE);
        cookingUnit.setVisibility(View.GONE);
        illuminanceUnit.setVisibility(View.GONE);
        radiationUnit.setVisibility(View.GONE);
        prefixUnit.setVisibility(View.GONE);
        binaryUnit.setVisibility(View.GONE);
        timezoneUnit.setVisibility(View.GONE);
        bloodsugarUnit.setVisibility(View.GONE);
        awgUnit.setVisibility(View.GONE);

        // Preference is built from the application context. The restore below runs before any
        // checked-change listener is attached, so these setChecked calls change only the views;
        // the count moves only through the explicit increments here.
        preferences = new Preference(getApplicationContext());
        // Each stored true key checks its box, shows its unit and adds one to selectedCount.
        // Example: with data, radiation and awg stored true, the count ends at 3, Checked is never
        // called and every box stays enabled.
        if (preferences.getBoolean("angle")) {
            angleCheck.setChecked(true);
            angleUnit.setVisibility(View.VISIBLE);
            selectedCount += 1;
            // When the fourth stored key is reached, Checked disables the rest. Because it reads
            // every stored key, boxes restored after this point still end with the right enabled
            // state.
            if (selectedCount == 4) Checked();
        } else {
            // A box whose key is unset or false ends up unchecked with its unit hidden, repeating
            // the default set just above.
            angleCheck.setChecked(false);
            angleUnit.setVisibility(View.GONE);
        }
        if (preferences.getBoolean("data")) {
            dataCheck.setChecked(true);
            dataUnit.setVisibility(View.VISIBLE);
            selectedCount += 1;
            if (selectedCount == 4) Checked();
        } else {
            dataCheck.setChecked(false);
            dataUnit.setVisibility(View.GONE);
        }
        if (preferences.getBoolean("fuel")) {
            fuelCheck.setChecked(true);
            fuelUnit.setVisibility(View.VISIBLE);
            selectedCount += 1;
            if (selectedCount == 4) Checked();
        } else {
            fuelCheck.setChecked(false);
            fuelUnit.setVisibility(View.GONE);
        }
        if (preferences.getBoolean("cooking")) {
            cookingCheck.setChecked(true);
            cookingUnit.setVisibility(View.VISIBLE);
            selectedCount += 1;
            if (selectedCount == 4) Checked();
        } else {
            cookingCheck.setChecked(false);
            cookingUnit.setVisibility(View.GONE);
        }
        if (preferences.getBoolean("illuminance")) {
            illuminanceCheck.setChecked(true);
            illuminanceUnit.setVisibility(View.VISIBLE);
            selectedCount += 1;
            if (selectedCount == 4) Checked();
        } else {
            illuminanceCheck.setChecked(false);
            illuminanceUnit.setVisibility(View.GONE);
        }
        if (preferences.getBoolean("radiation")) {
            radiationCheck.setChecked(true);
            radiationUnit.setVisibility(View.VISIBLE);
            selectedCount += 1;
            if (selectedCount == 4) Checked();
        } else {
            radiationCheck.setChecked(false);
            radiationUnit.setVisibility(View.GONE);
        }
        if (preferences.getBoolean("prefix")) {
            prefixCheck.setChecked(true);
            prefixUnit.setVisibility(View.VISIBLE);
            selectedCount += 1;
            if (selectedCount == 4) Checked();
        } else {
            prefixCheck.setChecked(false);
            prefixUnit.setVisibility(View.GONE);
        }
        if (preferences.getBoolean("binary")) {
            binaryCheck.setChecked(true);
            binaryUnit.setVisibility(View.VISIBLE);
            selectedCount += 1;
            if (selectedCount == 4) Checked();
        } else {
            binaryCheck.setChecked(false);
            binaryUnit.setVisibility(View.GONE);
        }
        if (preferences.getBoolean("timezone")) {
            timezoneCheck.setChecked(true);
            timezoneUnit.setVisibility(View.VISIBLE);
            selectedCount += 1;
            if (selectedCount == 4) Checked();
        } else {
            timezoneCheck.setChecked(false);
            timezoneUnit.setVisibility(View.GONE);
        }
        if (preferences.getBoolean("bloodsugar")) {
            bloodsugarCheck.setChecked(true);
            bloodsugarUnit.setVisibility(View.VISIBLE);
            selectedCount += 1;
            if (selectedCount == 4) Checked();
        } else {
            bloodsugarCheck.setChecked(false);
            bloodsugarUnit.setVisibility(View.GONE);
        }
        if (preferences.getBoolean("awg")) {
            awgCheck.setChecked(true);
            awgUnit.setVisibility(View.VISIBLE);
            selectedCount += 1;
            if (selectedCount == 4) Checked();
        } else {
            awgCheck.setChecked(false);
            awgUnit.setVisibility(View.GONE);
        }

        // Every checked change reaches this listener, whether it comes from a tap, a row click,
        // reset or onResume. Checking shows the unit; only while fewer than four are counted does
        // it also add one and store the flag, and reaching four calls Checked. Unchecking hides
        // the unit; unless this is the last counted selection, it also subtracts one, clears the
        // flag and calls UnChecked.
        angleCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (angleCheck.isChecked()) {
                    angleUnit.setVisibility(View.VISIBLE);
                    // If the count is already four, the box shows as checked with its unit, but
                    // neither the count nor the stored flag changes.
                    if (selectedCount < 4) {
                        selectedCount += 1;
                        preferences.setBoolean("angle", true);
                        if (selectedCount == 4) Checked();
                    }
                } else {
                    angleUnit.setVisibility(View.GONE);
                    // With a count of one, the box is checked again instead of letting the count
                    // reach zero, so the last favorite cannot be removed this way.
                    if (selectedCount == 1) {
                        angleCheck.setChecked(true);
                        angleUnit.setVisibility(View.VISIBLE);
                    } else {
                        selectedCount -= 1;
                        preferences.setBoolean("angle", false);
                        // Dropping below four re-enables every box through UnChecked, which also
                        // sets "default2" so onResume stops forcing the defaults.
                        if (selectedCount < 4) UnChecked();
                    }
                }
                // Example: checking a third category shows "Misc. Favorites (3/4)". The same
                // number is stored under "c2", and onResume shows it when it is not forcing the
                // defaults.
                actionBar.setTitle("Misc. Favorites (" + selectedCount + "/4)");
                preferences.setInteger("c2", selectedCount);
            }
        });
        // Unchecking from the row is always passed on, but checking is attempted only while under
        // four. This matches the disabled state Checked gives unselected boxes, since a row tap
        // would otherwise get past it. The resulting setChecked runs the listener above.
        angleRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (angleCheck.isChecked()) {
                    angleCheck.setChecked(false);
                } else {
                    if (selectedCount < 4) angleCheck.setChecked(true);
                }
            }
        });
        // Same steps as the angle listener, using the "data" key with dataCheck and dataUnit.
        dataCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (dataCheck.isChecked()) {
                    dataUnit.setVisibility(View.VISIBLE);
                    if (selectedCount < 4) {
                        selectedCount += 1;
                        preferences.setBoolean("data", true);
                        if (selectedCount == 4) Checked();
                    }
                } else {
                    dataUnit.setVisibility(View.GONE);
                    if (selectedCount == 1) {
                        dataCheck.setChecked(true);
                        dataUnit.setVisibility(View.VISIBLE);
                    } else {
                        selectedCount -= 1;
                        preferences.setBoolean("data", false);
                        if (selectedCount < 4) UnChecked();
                    }
                }
                actionBar.setTitle("Misc. Favorites (" + selectedCount + "/4)");
                preferences.setInteger("c2", selectedCount);
            }
        });
        // Same guarded toggle as the angle row, applied to dataCheck.
        dataRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataCheck.isChecked()) {
                    dataCheck.setChecked(false);
                } else {
                    if (selectedCount < 4) dataCheck.setChecked(true);
                }
            }
        });
        // Mirrors the angle listener for "fuel". Example: with angle, data and cooking counted,
        // checking fuel raises the count from 3 to 4 and stores "fuel" as true. Checked then
        // disables the seven unselected boxes and the title reads "Misc. Favorites (4/4)".
        fuelCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (fuelCheck.isChecked()) {
                    fuelUnit.setVisibility(View.VISIBLE);
                    if (selectedCount < 4) {
                        selectedCount += 1;
                        preferences.setBoolean("fuel", true);
                        if (selectedCount == 4) Checked();
                    }
                } else {
                    fuelUnit.setVisibility(View.GONE);
                    if (selectedCount == 1) {
                        fuelCheck.setChecked(true);
                        fuelUnit.setVisibility(View.VISIBLE);
                    } else {
                        selectedCount -= 1;
                        preferences.setBoolean("fuel", false);
                        if (selectedCount < 4) UnChecked();
                    }
                }
                actionBar.setTitle("Misc. Favorites (" + selectedCount + "/4)");
                preferences.setInteger("c2", selectedCount);
            }
        });
        // A tap on the fuel row when four are already counted and fuel is unchecked does nothing.
        fuelRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fuelCheck.isChecked()) {
                    fuelCheck.setChecked(false);
                } else {
                    if (selectedCount < 4) fuelCheck.setChecked(true);
                }
            }
        });
        // Mirrors the angle listener for "cooking". Example: from four selected, unchecking
        // cooking drops the count to 3 and stores "cooking" as false. UnChecked then enables all
        // eleven boxes and sets "default2".
        cookingCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (cookingCheck.isChecked()) {
                    cookingUnit.setVisibility(View.VISIBLE);
                    if (selectedCount < 4) {
                        selectedCount += 1;
                        preferences.setBoolean("cooking", true);
                        if (selectedCount == 4) Checked();
                    }
                } else {
                    cookingUnit.setVisibility(View.GONE);
                    if (selectedCount == 1) {
                        cookingCheck.setChecked(true);
                        cookingUnit.setVisibility(View.VISIBLE);
                    } else {
                        selectedCount -= 1;
                        preferences.setBoolean("cooking", false);
                        if (selectedCount < 4) UnChecked();
                    }
                }
                actionBar.setTitle("Misc. Favorites (" + selectedCount + "/4)");
                preferences.setInteger("c2", selectedCount);
            }
        });
        // Same guarded toggle as the other rows, applied to cookingCheck.
        cookingRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cookingCheck.isChecked()) {
                    cookingCheck.setChecked(false);
                } else {
                    if (selectedCount < 4) cookingCheck.setChecked(true);
                }
            }
        });
        // Mirrors the angle listener for "illuminance", whose unit caption is the tvilluunit view
        // found in onCreate.
        illuminanceCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (illuminanceCheck.isChecked()) {
                    illuminanceUnit.setVisibility(View.VISIBLE);
                    if (selectedCount < 4) {
                        selectedCount += 1;
                        preferences.setBoolean("illuminance", true);
                        if (selectedCount == 4) Checked();
                    }
                } else {
                    illuminanceUnit.setVisibility(View.GONE);
                    if (selectedCount == 1) {
                        illuminanceCheck.setChecked(true);
                        illuminanceUnit.setVisibility(View.VISIBLE);
                    } else {
                        selectedCount -= 1;
                        preferences.setBoolean("illuminance", false);
                        if (selectedCount < 4) UnChecked();
                    }
                }
                actionBar.setTitle("Misc. Favorites (" + selectedCount + "/4)");
                preferences.setInteger("c2", selectedCount);
            }
        });
        // Row toggle for illuminanceCheck; its effects come only from the listener above.
        illuminanceRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (illuminanceCheck.isChecked()) {
                    illuminanceCheck.setChecked(false);
                } else {
                    if (selectedCount < 4) illuminanceCheck.setChecked(true);
                }
            }
        });
        // Mirrors the angle listener for "radiation". The title and "c2" are rewritten after every
        // change, including the branch that keeps a last selection checked.
        radiationCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (radiationCheck.isChecked()) {
                    radiationUnit.setVisibility(View.VISIBLE);
                    if (selectedCount < 4) {
                        selectedCount += 1;
                        preferences.setBoolean("radiation", true);
                        if (selectedCount == 4) Checked();
                    }
                } else {
                    radiationUnit.setVisibility(View.GONE);
                    if (selectedCount == 1) {
                        radiationCheck.setChecked(true);
                        radiationUnit.setVisibility(View.VISIBLE);
                    } else {
                        selectedCount -= 1;
                        preferences.setBoolean("radiation", false);
                        if (selectedCount < 4) UnChecked();
                    }
                }
                actionBar.setTitle("Misc. Favorites (" + selectedCount + "/4)");
                preferences.setInteger("c2", selectedCount);
            }
        });
        // Row toggle for radiationCheck, limited to four like the others.
        radiationRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (radiationCheck.isChecked()) {
                    radiationCheck.setChecked(false);
                } else {
                    if (selectedCount < 4) radiationCheck.setChecked(true);
                }
            }
        });
        // Mirrors the angle listener for "prefix". The stored key must match the one Checked and
        // onCreate read, or the restore and the enabled state will drift from what the user sees.
        prefixCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (prefixCheck.isChecked()) {
                    prefixUnit.setVisibility(View.VISIBLE);
                    if (selectedCount < 4) {
                        selectedCount += 1;
                        preferences.setBoolean("prefix", true);
                        if (selectedCount == 4) Checked();
                    }
                } else {
                    prefixUnit.setVisibility(View.GONE);
                    if (selectedCount == 1) {
                        prefixCheck.setChecked(true);
                        prefixUnit.setVisibility(View.VISIBLE);
                    } else {
                        selectedCount -= 1;
                        preferences.setBoolean("prefix", false);
                        if (selectedCount < 4) UnChecked();
                    }
                }
                actionBar.setTitle("Misc. Favorites (" + selectedCount + "/4)");
                preferences.setInteger("c2", selectedCount);
            }
        });
        // Row toggle for prefixCheck.
        prefixRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (prefixCheck.isChecked()) {
                    prefixCheck.setChecked(false);
                } else {
                    if (selectedCount < 4) prefixCheck.setChecked(true);
                }
            }
        });
        // Mirrors the angle listener for "binary".
        binaryCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (binaryCheck.isChecked()) {
                    binaryUnit.setVisibility(View.VISIBLE);
                    if (selectedCount < 4) {
                        selectedCount += 1;
                        preferences.setBoolean("binary", true);
                        if (selectedCount == 4) Checked();
                    }
                } else {
                    binaryUnit.setVisibility(View.GONE);
                    if (selectedCount == 1) {
                        binaryCheck.setChecked(true);
                        binaryUnit.setVisibility(View.VISIBLE);
                    } else {
                        selectedCount -= 1;
                        preferences.setBoolean("binary", false);
                        if (selectedCount < 4) UnChecked();
                    }
                }
                actionBar.setTitle("Misc. Favorites (" + selectedCount + "/4)");
                preferences.setInteger("c2", selectedCount);
            }
        });
        // Row toggle for binaryCheck.
        binaryRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binaryCheck.isChecked()) {
                    binaryCheck.setChecked(false);
                } else {
                    if (selectedCount < 4) binaryCheck.setChecked(true);
                }
            }
        });
        // Mirrors the angle listener for "timezone". Like the others, it never shows more than
        // four in the title, because the count only grows while under four.
        timezoneCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (timezoneCheck.isChecked()) {
                    timezoneUnit.setVisibility(View.VISIBLE);
                    if (selectedCount < 4) {
                        selectedCount += 1;
                        preferences.setBoolean("timezone", true);
                        if (selectedCount == 4) Checked();
                    }
                } else {
                    timezoneUnit.setVisibility(View.GONE);
                    if (selectedCount == 1) {
                        timezoneCheck.setChecked(true);
                        timezoneUnit.setVisibility(View.VISIBLE);
                    } else {
                        selectedCount -= 1;
                        preferences.setBoolean("timezone", false);
                        if (selectedCount < 4) UnChecked();
                    }
                }
                actionBar.setTitle("Misc. Favorites (" + selectedCount + "/4)");
                preferences.setInteger("c2", selectedCount);
            }
        });
        // Row toggle for timezoneCheck.
        timezoneRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timezoneCheck.isChecked()) {
                    timezoneCheck.setChecked(false);
                } else {
                    if (selectedCount < 4) timezoneCheck.setChecked(true);
                }
            }
        });
        // Mirrors the angle listener for "bloodsugar".
        bloodsugarCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (bloodsugarCheck.isChecked()) {
                    bloodsugarUnit.setVisibility(View.VISIBLE);
                    if (selectedCount < 4) {
                        selectedCount += 1;
                        preferences.setBoolean("bloodsugar", true);
                        if (selectedCount == 4) Checked();
                    }
                } else {
                    bloodsugarUnit.setVisibility(View.GONE);
                    if (selectedCount == 1) {
                        bloodsugarCheck.setChecked(true);
                        bloodsugarUnit.setVisibility(View.VISIBLE);
                    } else {
                        selectedCount -= 1;
                        preferences.setBoolean("bloodsugar", false);
                        if (selectedCount < 4) UnChecked();
                    }
                }
                actionBar.setTitle("Misc. Favorites (" + selectedCount + "/4)");
                preferences.setInteger("c2", selectedCount);
            }
        });
        // Row toggle for bloodsugarCheck.
        bloodsugarRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bloodsugarCheck.isChecked()) {
                    bloodsugarCheck.setChecked(false);
                } else {
                    if (selectedCount < 4) bloodsugarCheck.setChecked(true);
                }
            }
        });
        // Last of the eleven listeners. Adding a category means adding its key, views, restore
        // block, listener and row handler in this pattern, plus matching lines in Checked,
        // UnChecked, reset and onResume.
        awgCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (awgCheck.isChecked()) {
                    awgUnit.setVisibility(View.VISIBLE);
                    if (selectedCount < 4) {
                        selectedCount += 1;
                        preferences.setBoolean("awg", true);
                        if (selectedCount == 4) Checked();
                    }
                } else {
                    awgUnit.setVisibility(View.GONE);
                    if (selectedCount == 1) {
                        awgCheck.setChecked(true);
                        awgUnit.setVisibility(View.VISIBLE);
                    } else {
                        selectedCount -= 1;
                        preferences.setBoolean("awg", false);
                        if (selectedCount < 4) UnChecked();
                    }
                }
                actionBar.setTitle("Misc. Favorites (" + selectedCount + "/4)");
                preferences.setInteger("c2", selectedCount);
            }
        });
        // Row toggle for awgCheck, the last row.
        awgRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (awgCheck.isChecked()) {
                    awgCheck.setChecked(false);
                } else {
                    if (selectedCount < 4) awgCheck.setChecked(true);
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the menu shared with other screens and leaves only the reset action visible
        // here.
        getMenuInflater().inflate(R.menu.menu, menu);
        menu.findItem(R.id.action_fav).setVisible(false);
        menu.findItem(R.id.action_setting).setVisible(false);
        menu.findItem(R.id.action_reset).setVisible(true);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow enabled in onCreate closes this screen.
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.action_reset) {
            // Each setChecked(false) runs that box's listener, so the units, count, stored flags
            // and title follow along; boxes that are already unchecked do not fire. When the last
            // counted box is reached, the count-of-one rule checks it again, so one box stays
            // checked after reset.
            angleCheck.setChecked(false);
            dataCheck.setChecked(false);
            fuelCheck.setChecked(false);
            cookingCheck.setChecked(false);
            illuminanceCheck.setChecked(false);
            radiationCheck.setChecked(false);
            prefixCheck.setChecked(false);
            binaryCheck.setChecked(false);
            timezoneCheck.setChecked(false);
            bloodsugarCheck.setChecked(false);
            awgCheck.setChecked(false);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs after onCreate, so the restored state and the listeners are already in place.
        // Until "default2" has been set, which only UnChecked does, the first four categories are
        // checked here. Each change fires its listener, which counts it and stores its flag, and
        // boxes that were already checked do not fire.
        if (!preferences.getBoolean("default2")) {
            angleCheck.setChecked(true);
            dataCheck.setChecked(true);
            fuelCheck.setChecked(true);
            cookingCheck.setChecked(true);
            // The remaining seven boxes are disabled directly and the count is pinned at four, so
            // this screen opens with four favorites at the limit.
            illuminanceCheck.setEnabled(false);
            radiationCheck.setEnabled(false);
            prefixCheck.setEnabled(false);
            binaryCheck.setEnabled(false);
            timezoneCheck.setEnabled(false);
            bloodsugarCheck.setEnabled(false);
            awgCheck.setEnabled(false);
            selectedCount = 4;
            actionBar.setTitle("Misc. Favorites (" + selectedCount + "/4)");
        } else {
            // Otherwise the title shows the count last written under "c2" by a listener.
            actionBar.setTitle("Misc. Favorites (" + preferences.getInteger("c2") + "/4)");
        }
    }
}
