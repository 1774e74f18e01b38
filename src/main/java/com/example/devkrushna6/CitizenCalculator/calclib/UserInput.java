/*
 * Keeps the entry text and a replace flag. append, appendDecimalPoint, backspace and negate edit
 * the text, setString loads a finished value, and clearAll resets both fields.
 */
package com.example.devkrushna6.CitizenCalculator.calclib;

/**
 * The number being entered, as plain text ("-1234.5", no grouping). A value put in by
 * setString (a result, memory, history, paste) is replaced by the next digit, not extended.
 */
public class UserInput {
    private String text = "";
    /**
     * True after setString. It makes isTyped false and makes the next digit or point start a new
     * number.
     */
    private boolean replace;

    public void setString(String s) {
        text = s.replace(",", "");
        replace = true;
    }

    public void clearAll() {
        text = "";
        replace = false;
    }

    boolean isEmpty() {
        return text.isEmpty();
    }

    boolean isTyped() {
        return !text.isEmpty() && !replace;
    }

    double getValue() {
        return Double.parseDouble(text);
    }

    String getText() {
        return text;
    }

    void append(String digits) {
        if (replace) {
            clearAll();
        }
        // A lone zero is dropped before appending, so "0" plus "5" gives "5", and "-0" plus "7"
        // gives "-7".
        if (text.equals("0") || text.equals("-0")) {
            text = text.substring(0, text.length() - 1);
        }
        text = text + digits;
        // Collapses runs of zeros, so pressing "00" on an empty entry gives "0" rather than "00".
        if (text.matches("-?0+")) {
            text = text.replaceAll("0+", "0");
        }
    }

    void appendDecimalPoint() {
        // A point on an empty entry, or after a result, starts a new "0.".
        if (replace || text.isEmpty()) {
            clearAll();
            text = "0";
        }
        if (!text.contains(".")) {
            text = text + ".";
        }
    }

    void backspace() {
        // Only typed text is shortened. Deleting the last digit of "7" or "-7" leaves "0".
        if (isTyped()) {
            text = text.substring(0, text.length() - 1);
            if (text.isEmpty() || text.equals("-")) {
                text = "0";
            }
        }
    }

    void negate() {
        // Leaves the replace flag untouched, so a negated result is still replaced by the next
        // digit.
        text = text.startsWith("-") ? text.substring(1) : "-" + text;
    }
}
