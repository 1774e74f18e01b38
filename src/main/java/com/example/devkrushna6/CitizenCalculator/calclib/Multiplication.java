package com.example.devkrushna6.CitizenCalculator.calclib;

public class Multiplication extends OperationType {

    @Override
    public String getoperationString() {
        return "x";
    }


    @Override
    public double getValue(double a, double b) {
        return a* b;
    }

    /**
     * Keeps the base rule: with a nonzero percent, a percent of value; opmode is ignored.
     */
    @Override
    public double getPercentageValue(double a, double b, int opmode) {
        return super.getPercentageValue(a, b, opmode);
    }
}
