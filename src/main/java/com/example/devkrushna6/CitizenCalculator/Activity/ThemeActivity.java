/*
 * Lets the user pick one of four theme previews, stores the choice in Preference under
 * Global.THEME_PREF_KEY, then either returns it to the caller or continues onboarding. The
 * activity is ThemeAdapter's click listener: themeSelect updates selectedTheme and refreshes the
 * grid, and the OK button saves it through setTheme. The "fromSetting" extra decides whether an
 * interstitial ad comes first, whether the back arrow shows and what back does.
 */
package com.example.devkrushna6.CitizenCalculator.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.unitconverter.files.Constant;
import com.continuum.citizen.calculator.R;
import com.example.devkrushna6.CitizenCalculator.Application.CalApplication;
import com.example.devkrushna6.CitizenCalculator.BetterActivityResult.BetterActivityResult;
import com.example.devkrushna6.CitizenCalculator.adapter.ThemeAdapter;
import com.example.devkrushna6.CitizenCalculator.utils.Global;
import com.example.devkrushna6.CitizenCalculator.utils.Preference;
import com.ralrirex.googlead.GoogleNativeAdManager;
import com.ralrirex.googlead.GoogleNativeAdView;
import com.ralrirex.googlead.InterstitialAdManager;

import java.util.ArrayList;

public class ThemeActivity extends AppCompatActivity implements ThemeAdapter.ThemeClickListener {
    private ImageView img_ok;
    private ImageView backArrow;
    private RecyclerView recycle_theme;
    private final BetterActivityResult<Intent, ActivityResult> activityLauncher = BetterActivityResult.registerActivityForResult(this);
    private int selectedTheme;
    private ThemeAdapter themeAdapter;
    /**
     * The initial true is overwritten in onCreate from the intent extra, where a missing extra
     * means false.
     */
    private boolean fromSetting = true;
    private Preference preference;
    private InterstitialAdManager interstitialAdManager;

    private void findIds() {
        img_ok = findViewById(R.id.img_ok);
        backArrow = findViewById(R.id.backArrow);
        recycle_theme = findViewById(R.id.recycle_theme);
    }

    private void setAdapter() {
        int spanCount;
        ArrayList<Integer> themeList = new ArrayList<>();

        // Tablets get four columns and phones two, so the four themes fill one row or two.
        if (Constant.isTablet(this)) {
            spanCount = 4;
        } else {
            spanCount = 2;
        }

        themeList.add(R.drawable.theme_select_0);
        themeList.add(R.drawable.theme_select_1);
        themeList.add(R.drawable.theme_select_2);
        themeList.add(R.drawable.theme_select_3);

        // Receives the stored selection to start from, with this activity passed as the click
        // listener.
        themeAdapter = new ThemeAdapter(themeList, this, this, selectedTheme);
        recycle_theme.setLayoutManager(new GridLayoutManager(this, spanCount));
        recycle_theme.setAdapter(themeAdapter);
    }

    private void setTheme() {
        // The choice is saved before either branch runs, so it is stored even when no screen
        // follows.
        preference.setInteger(Global.THEME_PREF_KEY, selectedTheme);
        if (fromSetting) {
            Intent data = new Intent();
            // Returns the chosen index to the caller as "selectPos" with RESULT_OK.
            data.putExtra("selectPos", selectedTheme);
            setResult(RESULT_OK, data);
            finish();
        } else if (preference.getBoolean("isNewUser", true)) {
            Intent intent = new Intent(this, DecimalSelectActivity.class);
            intent.putExtra("fromSetting", false);
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // Outside settings, back uses finishAffinity to close this activity and those below it in
        // the task instead of returning to an earlier screen.
        if (fromSetting)
            super.onBackPressed();
        else
            finishAffinity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_theme);

        findIds();
        preference = new Preference(this);
        selectedTheme = preference.getInteger(Global.THEME_PREF_KEY, Global.THEME_DEFAULT);
        interstitialAdManager = ((CalApplication) getApplicationContext()).getInterstitialAdManager();

        GoogleNativeAdView nativeAdView = findViewById(R.id.adView);
        RelativeLayout nativeAdLyt = findViewById(R.id.nativeAdLyt);

        nativeAdView.setCallback(() -> nativeAdLyt.setVisibility(View.VISIBLE));
        nativeAdView.setNativeAdLoader(this, GoogleNativeAdManager.getInstacenative().getNativeAd(), 3, false);
        nativeAdView.show();


        fromSetting = getIntent().getBooleanExtra("fromSetting", false);

        // From settings the interstitial is offered first and setTheme runs as its completion
        // callback; during onboarding the theme is saved at once.
        img_ok.setOnClickListener(view -> {
            if (fromSetting) {
                interstitialAdManager.showAdIfAvailable(this, this::setTheme);
            } else {
                setTheme();
            }
        });

        if (!fromSetting)
            backArrow.setVisibility(View.GONE);
        backArrow.setOnClickListener(view -> onBackPressed());

        setAdapter();

    }

    @Override
    public void themeSelect(int selectedTheme) {
        this.selectedTheme = selectedTheme;
        // Rebinds every item so both the previously and newly selected cards are redrawn.
        themeAdapter.notifyDataSetChanged();
    }
}
