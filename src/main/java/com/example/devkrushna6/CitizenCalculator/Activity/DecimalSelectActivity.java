/*
 * Reads the current decimal count from Preference, falling back to Global.DEFAULT_ROUND_RESULT,
 * and gives it to the adapter. A tap only changes selectedDecimal in memory; OK writes it. The
 * fromSetting extra picks the role: when it is true, OK returns the choice to the caller and Back
 * behaves normally. Otherwise the screen is the first-run step: the back arrow is hidden, OK opens
 * the calculator in a fresh task, and Back closes the app.
 */
package com.example.devkrushna6.CitizenCalculator.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.continuum.citizen.calculator.R;
import com.example.devkrushna6.CitizenCalculator.adapter.DecimalAdapter;
import com.example.devkrushna6.CitizenCalculator.utils.Global;
import com.example.devkrushna6.CitizenCalculator.utils.Preference;
import com.example.devkrushna6.CitizenCalculator.utils.UIappConstants;

/**
 * Picks the number of decimal places the calculator shows. From Settings it hands the choice back
 * as "selectPos"; on the first run it ends the onboarding and opens the calculator.
 */
public class DecimalSelectActivity extends AppCompatActivity implements DecimalAdapter.DecimalClickListener {
    private DecimalAdapter decimalAdapter;
    private Preference preference;
    /**
     * An adapter position is stored directly as the decimal count. It is persisted only when OK is
     * pressed.
     */
    private int selectedDecimal;
    private boolean fromSetting;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_decimal_select);

        preference = new Preference(this);
        selectedDecimal = preference.getInteger(UIappConstants.SHARE_PREF.PREF_RPOUND_OFF, Global.DEFAULT_ROUND_RESULT);
        // A launch without the extra is treated as the first run.
        fromSetting = getIntent().getBooleanExtra("fromSetting", false);

        RecyclerView recyclerView = findViewById(R.id.recycle_decimal);
        decimalAdapter = new DecimalAdapter(this, this, selectedDecimal);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(decimalAdapter);

        ImageView backArrow = findViewById(R.id.backArrow);
        // On the first run the only ways out are OK or the system Back, which closes the app.
        if (!fromSetting)
            backArrow.setVisibility(View.GONE);
        backArrow.setOnClickListener(view -> onBackPressed());
        findViewById(R.id.img_ok).setOnClickListener(view -> setDecimal());
    }

    private void setDecimal() {
        preference.setInteger(UIappConstants.SHARE_PREF.PREF_RPOUND_OFF, selectedDecimal);
        if (fromSetting) {
            setResult(RESULT_OK, new Intent().putExtra("selectPos", selectedDecimal));
        } else {
            // The last onboarding step: later launches go straight to the calculator.
            preference.setBoolean("isNewUser", false);
            // NEW_TASK together with CLEAR_TASK empties the task, so Back from the calculator
            // cannot reach the onboarding screens again.
            startActivity(new Intent(this, HomeActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
        // Reached in both branches, so the screen closes whether it returned a result or started
        // the calculator.
        finish();
    }

    @Override
    public void onBackPressed() {
        if (fromSetting)
            super.onBackPressed();
        else
            finishAffinity();
    }

    @Override
    public void onDecimalSelect(int position) {
        selectedDecimal = position;
        // Redraws every row so the marked choice can move. Nothing is saved until OK is pressed.
        decimalAdapter.notifyDataSetChanged();
    }
}
