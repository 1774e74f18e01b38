package com.example.devkrushna6.CitizenCalculator.calclib;

public class Division extends OperationType {

    @Override
    public String getoperationString() {
        return "÷";
    }

    /**
     * A divisor of 0 yields 0, as Markup does for its zero divisor.
     */
    @Override
    public double getValue(double a, double b) {
        if (b != 0) {
            return a / b;
        } else {
            return 0;
        }
    }

    /**
     * What percent a is of b, so 50 at 200 gives 25.
     */
    @Override
    public double getPercentageValue(double a, double b, int opmode) {
        return getValue(a, b) * 100;
    }
}
