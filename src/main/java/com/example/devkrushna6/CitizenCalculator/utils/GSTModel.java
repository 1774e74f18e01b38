/*
 * Holds one double and sorts by that value in ascending order through Double.compare; comparing
 * with anything but a GSTModel throws ClassCastException.
 */
package com.example.devkrushna6.CitizenCalculator.utils;

import androidx.annotation.NonNull;

public class GSTModel implements Comparable {

    public double value;

    @Override
    public int compareTo(@NonNull Object o) {
        return Double.compare(this.value, ((GSTModel)o).getValue());
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
