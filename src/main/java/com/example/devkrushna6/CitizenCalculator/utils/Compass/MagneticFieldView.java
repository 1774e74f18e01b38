/*
 * Shows a field strength rounded to a whole number through a formatted string resource, so 48.6
 * appears as 49.
 */
package com.example.devkrushna6.CitizenCalculator.utils.Compass;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.continuum.citizen.calculator.R;

/**
 * Shows the strength of the magnetic field in µT.
 */
public class MagneticFieldView extends AppCompatTextView {

    public MagneticFieldView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateMagneticField(float value) {
        setText(getResources().getString(R.string.magnetic_field, Math.round(value)));
    }
}
