/*
 * Stores the premium status, a purchased SKU string and arbitrary integers in the private "my.ads"
 * SharedPreferences file. Every setter commits synchronously, so a value is on disk before the
 * setter returns.
 */
package com.ralrirex.googlead;

import android.content.Context;
import android.content.SharedPreferences;

public class PremiumPref {

    private static final String PREF_NAME = "my.ads";

    public SharedPreferences prefs;
    /**
     * One editor is created in the constructor and reused by all setters and clearPreference.
     */
    public SharedPreferences.Editor editor;

    public int counter = 0;

    public PremiumPref(Context mContext) {
        prefs = mContext.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    public void clearPreference() {
        editor.clear();
        // Removes every key, so isPremiumUser falls back to false afterwards.
        editor.commit();
    }

    public Integer getInteger(String key) {
        // Returns 0 when the key is absent; the two-argument overload takes a caller-chosen
        // default instead.
        return prefs.getInt(key, 0);
    }

    public void setInteger(String key, Integer value) {
        editor.putInt(key, value);
        editor.commit();
    }

    public void setPremiumSku(String value) {
        editor.putString("premiumSku", value);
        editor.commit();
    }

    public void setPremiumUser(boolean value) {
        editor.putBoolean("premiumUser", value);
        editor.commit();
    }

    public Integer getInteger(String key, int def) {
        return prefs.getInt(key, def);
    }

    public String getPremiumSku() {
        // Null until setPremiumSku has stored a value.
        return prefs.getString("premiumSku", null);
    }

    public boolean isPremiumUser() {
        // Defaults to false, so a user counts as non-premium until setPremiumUser(true) is stored.
        return prefs.getBoolean("premiumUser", false);
    }

}
