/*
 * Carries one clock row, an id plus name, offset, time and AM/PM text, set by the constructor and
 * read through getters, though the fields also stay public.
 */
package com.example.devkrushna6.CitizenCalculator.model;

public class CountryClockModel {
    /**
     * Every value is kept as ready-to-show text, and nothing here parses or checks it.
     */
    public String strAmOrPm;
    public String strClockName;
    public String strOffset;
    public String strTime;
    public int id;

    public CountryClockModel(int id,String strClockName, String strOffset, String strTime, String strAmOrPm) {
        this.id=id;
        this.strClockName = strClockName;
        this.strOffset = strOffset;
        this.strTime = strTime;
        this.strAmOrPm = strAmOrPm;
    }

    public int getId() {
        return id;
    }

    public String getStrAmOrPm() {
        return strAmOrPm;
    }

    public String getStrClockName() {
        return strClockName;
    }

    public String getStrOffset() {
        return strOffset;
    }

    public String getStrTime() {
        return strTime;
    }
}
