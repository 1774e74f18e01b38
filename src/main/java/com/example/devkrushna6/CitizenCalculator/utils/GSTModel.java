package com.example.devkrushna6.CitizenCalculator.utils;

import androidx.annotation.NonNull;

public class GSTModel implements Comparable {

    public double value;

    @Override
    public int compareTo(@NonNull Object o) {
        // The difference is truncated to int, so values less than 1 apart compare as equal; e.g.
        // 5.0 and 5.9 give 0.
        return (int) (this.value - ((GSTModel)o).getValue());
    }

    public double getValue() {
        return value;
    }

    public void setValue(double value) {
        this.value = value;
    }
}
