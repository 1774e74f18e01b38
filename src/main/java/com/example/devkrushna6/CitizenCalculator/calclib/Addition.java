package com.example.devkrushna6.CitizenCalculator.calclib;

public class Addition extends OperationType {

    @Override
    public String getoperationString() {
        return "+";
    }

    @Override
    public double getValue(double a, double b) {
        return a + b;
    }

    /**
     * Amount plus the given percentage of it, so 200 at 10 gives 220.
     */
    @Override
    public double getPercentageValue(double a, double b, int opmode) {
        return a + super.getPercentageValue(a, b, opmode);
    }
}
