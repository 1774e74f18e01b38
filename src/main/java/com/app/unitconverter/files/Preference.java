/*
 * Wraps one SharedPreferences file named "app.unit", opened with mode 0 (private), behind typed
 * getters and setters. Every setter writes through one shared editor and commits at once, so the
 * value is on disk before the call returns.
 */
package com.app.unitconverter.files;

import android.content.Context;
import android.content.SharedPreferences;

public class Preference {
    
    private static final String PREF_NAME = "app.unit";
    private SharedPreferences pref;
    private SharedPreferences.Editor editor;
    private int PRIVATE_MODE = 0;

    public Preference(Context context) {
        this.pref = context.getSharedPreferences(PREF_NAME, PRIVATE_MODE);
        this.editor = pref.edit();
    }

    public void clearPreference() {
        // Removes every key in the file, including all favorite flags and counts.
        editor.clear();
        editor.commit();
    }

    public Boolean getBoolean(String key){
        // A missing key reads as false, so callers cannot tell "never set" from "set to false".
        return this.pref.getBoolean(key, false);
    }

    public void setBoolean(String key, Boolean value){
        editor.putBoolean(key, value);
        editor.commit();
    }

    public void setInteger(String key, Integer value){
        editor.putInt(key, value);
        editor.commit();
    }

    public void setLong(String key, long value){
        editor.putLong(key, value);
        editor.commit();
    }

    public void setString(String key,String value){
        editor.putString(key, value);
        editor.commit();
    }
    public Boolean getBoolean(String key,boolean value){
        return this.pref.getBoolean(key, value);
    }

    public Integer getInteger(String key){
        // A missing key reads as 0; getLong does the same, and getString returns null.
        return this.pref.getInt(key, 0);
    }

    /**
     * The list position saved under key, or 0 when it lies past the end of units: the unit lists
     * differ by country, so a position saved with a longer list can outrun the one shown now.
     */
    public int getPosition(String key, String[] units){
        int position = this.pref.getInt(key, 0);
        return position < units.length ? position : 0;
    }

    public long getLong(String key){
        return this.pref.getLong(key, 0);
    }

    public String getString(String key) {
        return this.pref.getString(key,null);
    }
}
