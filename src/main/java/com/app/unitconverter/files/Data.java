package com.app.unitconverter.files;

/**
 * One row of a fixed table (sizes, Binary, AWG): up to five column texts, left to right.
 */
public class Data {
    public String value1, value2, value3, value4, value5;

    public Data(String value1, String value2, String value3, String value4, String value5) {
        this(value1, value2, value3, value4);
        this.value5 = value5;
    }

    public Data(String value1, String value2, String value3, String value4) {
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
    }
}
