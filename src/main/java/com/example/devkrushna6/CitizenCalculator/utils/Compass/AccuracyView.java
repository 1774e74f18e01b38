/*
 * Turns a SensorManager accuracy status into a localized word on this text view; the presenter
 * passes the magnetometer's status.
 */
package com.example.devkrushna6.CitizenCalculator.utils.Compass;

import android.content.Context;
import android.hardware.SensorManager;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.continuum.citizen.calculator.R;

/**
 * Shows the magnetometer's accuracy in words.
 */
public class AccuracyView extends AppCompatTextView {

    public AccuracyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void updateAccuracyField(int accuracy) {
        int text;
        switch (accuracy) {
            case SensorManager.SENSOR_STATUS_ACCURACY_LOW:
                text = R.string.accuracy_low;
                break;
            case SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM:
                text = R.string.accuracy_medium;
                break;
            case SensorManager.SENSOR_STATUS_ACCURACY_HIGH:
                text = R.string.accuracy_high;
                break;
            // Any value other than low, medium or high, including SENSOR_STATUS_UNRELIABLE and any
            // status not listed in this switch, shows the unreliable text.
            default:
                text = R.string.accuracy_unreliable;
                break;
        }
        // setText with an int takes it as a string resource id.
        setText(text);
    }
}
