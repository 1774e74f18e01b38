/*
 * Holds one currency's display data and exchange rate in public fields that can also be reached
 * through matching getters and setters; nothing is validated, so rate starts at 0.0, index at 0
 * and the strings at null until they are set.
 */
package com.example.currencyconverter;

public class MyCurrencyModel {
    public String full_name;
    public double rate;
    public String name;
    public String flag;
    public int index;

    public String getFlag() {
        return flag;
    }

    public String getFull_name() {
        return full_name;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public double getRate() {
        return rate;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setFull_name(String full_name) {
        this.full_name = full_name;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }
}
