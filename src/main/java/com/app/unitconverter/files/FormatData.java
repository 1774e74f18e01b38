/*
 * Turns a double into display text in two stages: a DecimalFormat pattern chosen from the decimal
 * setting, then a rewrite of the separators for the chosen display style. Under the automatic
 * setting (0), the number of fraction digits shrinks as the value grows, and very large or very
 * small values switch to scientific notation. Display style 5 regroups the digits Indian-style
 * with groupDigits. getDigitKind separately reports whether a comma acts as the decimal mark for
 * the current MainActivity.digitKind.
 */
package com.app.unitconverter.files;

import com.app.unitconverter.MainActivity;

import java.text.DecimalFormat;

public final class FormatData {

    /**
     * Nothing shown here changes this field, so parse always takes the automatic branch.
     */
    private static int decimalFormat = 0;//0 auto, !=0 value decimal format position
    public String displayValue = "0";
    public double db = 0;

    /* Formats a value according to the decimal format setting, then applies the
     * separator style selected by display_type. */
    public static String parse(double value, int display_type)
    {
        String formattedString;

        switch (decimalFormat)
        {
            case 0:
                DecimalFormat formatter;
                // Only positive values of at least 1000 get magnitude-based patterns; for example
                // 12345.678 uses four decimals and becomes "12,345.678".
                if (value >= 1000) {
                    if (value >= 10000000000d) {
                        //Large values in scientific notation
                        formatter = new DecimalFormat("#.0000E+0");
                    } else if (value >= 100000000) {
                        //To show full digit without decimal point
                        formatter = new DecimalFormat("#,###");
                    } else if (value >= 10000000) {
                        //To show full digit with only one decimal digit
                        formatter = new DecimalFormat("#,###.#");
                    } else if (value >= 1000000) {
                        //To show full digit with only two decimal digits
                        formatter = new DecimalFormat("#,###.##");
                    } else if (value >= 100000) {
                        formatter = new DecimalFormat("#,###.###");
                    } else if (value >= 10000) {
                        formatter = new DecimalFormat("#,###.####");
                    } else {
                        formatter = new DecimalFormat("#,###.#####");
                    }
                }  else if ((value >= 0.000001) || (value <= -0.000001) || value == 0) {
                    formatter = new DecimalFormat("#,###.######");
                } else {
                    //Very small non-zero values in scientific notation
                    formatter = new DecimalFormat("#.0####E0");
                }
                formattedString = formatter.format(value);
                break;
            case 1:
            case 2:
            case 3:
                // Settings 1 to 3 all give three decimals.
                formattedString = (new DecimalFormat("#,###.###")).format(value);
                break;
            case 4:
                formattedString = (new DecimalFormat("#,###.####")).format(value);
                break;
            case 5:
                formattedString = (new DecimalFormat("#,###.#####")).format(value);
                break;
            case 6:
                formattedString = (new DecimalFormat("#,###.######")).format(value);
                break;
            case 7:
                formattedString = (new DecimalFormat("#,###.#######")).format(value);
                break;
            case 8:
                formattedString = (new DecimalFormat("#,###.########")).format(value);
                break;
            case 9:
                formattedString = (new DecimalFormat("#,###.#########")).format(value);
                break;
            case 11:
                formattedString = (new DecimalFormat("#.0E+0")).format(value);
                break;
            case 12:
                formattedString = (new DecimalFormat("#.00E+0")).format(value);
                break;
            default:
                // Setting 10 is not a case label and falls here, giving an empty string; negative
                // settings give three decimals, and settings above 12 give a two-digit scientific
                // mantissa.
                if (decimalFormat < 0) {
                    formattedString = (new DecimalFormat("#,###.###")).format(value);
                } else if (decimalFormat > 12) {
                    formattedString = (new DecimalFormat("#.00E+0")).format(value);
                } else {
                    formattedString = "";
                }
        }

        switch (display_type)
        {
            case 5:
            {
                // Lakh/crore grouping for values of at least 100000
                if(!(value < 100000) && formattedString.lastIndexOf("E") == -1 && !(value > Integer.MAX_VALUE)){
                    // Splits off the lakh count from the rounded text, so it agrees with the tail;
                    // 12345678.9 gives 123, and the last six characters before the point become
                    // "45,678".
                    int firstLine = ((int)(Double.parseDouble(formattedString.replace(",", ""))/100000));
                    // With a fraction, the six characters before the point are kept together with
                    // the fraction; otherwise the last six are kept. For example 12345678 becomes
                    // "12,345,678", whose count 123 becomes "1,23", giving "1,23,45,678".
                    if (formattedString.lastIndexOf(".")>0)
                    {
                        return groupDigits(firstLine) + "," + formattedString.substring(formattedString.lastIndexOf(".")-6, formattedString.length());
                    }else {
                        return groupDigits(firstLine) + "," + formattedString.substring(formattedString.length()-6, formattedString.length());
                    }
                }else {
                    return formattedString;
                }
            }

            case 3:
            {
                // The colon is a placeholder that lets the two marks swap without collision;
                // "1,234.5" becomes "1.234,5". These replacements expect the default locale to
                // produce comma grouping and a point for decimals.
                return formattedString.replace(".", ":").replace(",", ".").replace(":", ",");
            }

            case 2:
            {
                // "1,234.5" becomes "1 234.5".
                return formattedString.replace(",", " ");
            }

            case 1:
            {
                // "1,234.5" becomes "1 234,5".
                return formattedString.replace(",", " ").replace(".", ",");
            }

            default: {
                return formattedString;
            }
        }
    }

    public static boolean getDigitKind(){

        switch (MainActivity.digitKind){
            case 0:
                // Formatting 0.1 gives ",1" when the default locale uses a comma decimal mark,
                // which this check detects.
                return new DecimalFormat("#.#").format(0.1).contains(",");
            case 1:
            case 3:
                return true;
            default:
                return false;
        }

    }

    /**
     * Groups a lakh count in pairs, padding the lower pairs to two digits; for example 123 gives
     * "1,23", 4567 gives "45,67" and 123456 gives "12,34,56".
     */
    private static String groupDigits(int count){
        String grouped;
        if (count <= 99){
            grouped = String.valueOf(count);
        }else if (count <= 9999){
            grouped = (count/100) + "," + new DecimalFormat("00").format(count%100);
        }else {
            grouped = (count/10000) + "," + new DecimalFormat("00").format((count%10000)/100) + "," + new DecimalFormat("00").format(count%100);
        }
        return grouped;
    }
}
