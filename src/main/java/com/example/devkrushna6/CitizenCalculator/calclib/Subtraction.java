package com.example.devkrushna6.CitizenCalculator.calclib;

public class Subtraction extends OperationType implements IappConstants {


    @Override
    public String getoperationString() {
        return "-";
    }


    @Override
    public double getValue(double a, double b) {
        return a - b;
    }

    // Mode 1: amount minus the given percentage of it.
    // Mode 2: amount before a percent increase, i.e. amount / (1 + Variable/100).

    @Override
    public double getPercentageValue(double a, double b, int opmode) {
        // Mode 1: 200 at 10 gives 180; any mode besides 1 and 2 returns 0.
        if (opmode== 1){
            return a- super.getPercentageValue(a, b, opmode);
        } else if (opmode== 2){
            // Mode 2: 110 at 10 gives 100.
            return  a / (1 + b/100);
        } else {
            return 0;

        }
    }
}
