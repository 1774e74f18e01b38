/*
 * Settings screen where the user picks a number format for displayed values; the chosen index is
 * saved in Preference under the key pos and pushed into Constant.setDecimal, both when the screen
 * opens and whenever a new option is chosen. It also shows a native ad at the top and closes
 * through the back arrow.
 */
package com.app.unitconverter.files;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.app.unitconverter.R;
import com.ralrirex.googlead.GoogleNativeAdManager;
import com.ralrirex.googlead.GoogleNativeAdView;

public class UnitConverterSetting extends AppCompatActivity {
    private RelativeLayout rDecimal_format;
    private ImageView backButton;
    private TextView txtDecimal;
    /**
     * The list position is what gets stored, so reordering these entries changes the meaning of
     * saved choices.
     */
    public CharSequence[] decimalOptions = {"Automatic", "1 234 567,89", "1 234 567.89", "1.234.567,89", "1,234,567.89", "12,34,567.89"};
    public Preference preference;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_unit_setting);

        preference = new Preference(this);
        GoogleNativeAdView googleNativeAdView = findViewById(R.id.adView);
        googleNativeAdView.setHeight(Constant.dpToPx(120));
        googleNativeAdView.setNativeAdLoader(this, GoogleNativeAdManager.getInstacenative().getNativeAd(),2,false);
        googleNativeAdView.show();


        rDecimal_format = findViewById(R.id.rLoutDecimal_unit);
        backButton = findViewById(R.id.ivBack);
        txtDecimal = findViewById(R.id.txtDecimal_unit);
        // Used directly as an array index, so the stored value must lie in 0 to 5 or the label
        // lookup below throws.
        int posint = preference.getInteger("pos");
        Constant.setDecimal(posint);
        txtDecimal.setText(decimalOptions[posint]);



        rDecimal_format.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(UnitConverterSetting.this);
            builder.setTitle(R.string.decimalformat);
            builder.setNegativeButton("Cancel", (dialog, i) -> dialog.dismiss());
            // Opens with the saved option checked; a tap closes the dialog, then saves, applies
            // and relabels the chosen index.
            builder.setSingleChoiceItems(decimalOptions, preference.getInteger("pos"), (dialog, which) -> {
                dialog.dismiss();

                preference.setInteger("pos", which);
                Constant.setDecimal(which);
                txtDecimal.setText(decimalOptions[which]);

            });
            AlertDialog dialog = builder.create();
            dialog.show();
        });

        backButton.setOnClickListener(view -> onBackPressed());
    }
}
