/*
 * Operation labelled "MU" whose plain and percentage results both divide the amount by one minus
 * the percentage fraction.
 */
package com.example.devkrushna6.CitizenCalculator.calclib;

public class Markup extends OperationType {

    @Override
    public String getoperationString() {
        return "MU";
    }

    @Override
    public double getValue(double a, double b) {
        return getMU(a,b);
    }

    @Override
    public double getPercentageValue(double a, double b, int opmode) {
        return  getMU(a,b);
    }


    private double getMU(double a, double b) {
        // For b=20 the divisor is 0.8, so 80 gives 100; b=100 makes the divisor zero, and 0 is
        // returned.
        double mul_per = 1 - ((b)/100);

        if (mul_per!=0) {
            return a/mul_per;
        } else {
            return 0;
        }

    }
}
