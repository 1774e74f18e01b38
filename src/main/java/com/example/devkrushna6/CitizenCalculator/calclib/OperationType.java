/*
 * Base for calculator operations: subclasses give a symbol and a two-operand result, and may reuse
 * the percent rule and number formatting here.
 */
package com.example.devkrushna6.CitizenCalculator.calclib;

public abstract class OperationType {
    public abstract String getoperationString();

    public abstract double getValue(double a, double b);

    public double getPercentageValue(double value, double percent, int opmode) {
        // A zero percent falls back to one percent of the value, so 50 gives 0.5; percent 20 of 50
        // gives 10.
        if (percent != 0) {
            return 0.01*percent*value;
        } else {
            return 0.01 * value;
        }
    }

    public String getDoubleString(double value) {
            // Zero formats as empty text, and whole numbers print without a decimal point, so 3.0
            // shows as 3.
            if (value == 0) {
            return "";
        } else {
            long longValue = (long) value;

            if (value == longValue) {
                return String.format("%d", longValue);
            } else {
                return String.format("%s", value);
            }
        }
    }

}
