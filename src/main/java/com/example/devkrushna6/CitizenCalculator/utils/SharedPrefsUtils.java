/*
 * Static helpers that read and write single typed values in the application's default
 * SharedPreferences file, fetched again from the Context on every call. Each setter edits one key
 * and returns the result of commit(), and each getter returns the caller's default when the key is
 * absent. A null preferences object yields false or the default rather than an exception. A value
 * written by one typed setter must be read back with the matching getter.
 */
package com.example.devkrushna6.CitizenCalculator.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

/**
 * Every method stands alone, so there is no shared state or call order; because all use the one
 * default file, the same key used with different types refers to the same entry.
 */
public final class SharedPrefsUtils {

    /**
     * No constructor!
     */
    private SharedPrefsUtils() {
    }

    /**
     * Save given int to shared preferences
     */
    public static boolean setIntegerPreference(Context c, String name,
                                               int integer) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(c);
        if (sp == null) {
            return false;
        }

        SharedPreferences.Editor spe = sp.edit();
        spe.putInt(name, integer);
        // commit() writes synchronously on the calling thread and returns whether the write
        // reached storage, which is what the setter reports.
        return spe.commit();
    }

    /**
     * Save given boolean to shared preferences
     */
    public static boolean setBooleanPreference(Context c, String name,
                                               boolean bool) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(c);
        if (sp == null) {
            return false;
        }
        SharedPreferences.Editor spe = sp.edit();
        spe.putBoolean(name, bool);
        return spe.commit();
    }

    //set floating point
    public static boolean setFloatPreference(Context c, String name,
                                             float f) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(c);
        if (sp == null) {
            return false;
        }
        SharedPreferences.Editor spe = sp.edit();
        spe.putFloat(name, f);
        return spe.commit();
    }
    /**
     * Save given long to shared preferences
     */
    public static boolean setLongPreference(Context c, String name,
                                            long l) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(c);
        if (sp == null) {
            return false;
        }
        SharedPreferences.Editor spe = sp.edit();
        spe.putLong(name, l);
        return spe.commit();
    }

    /**
     * Save given string to shared preferences
     */
    public static boolean setStringPreference(Context c, String name,
                                              String s) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(c);
        if (sp == null) {
            return false;
        }
        // Only this setter rejects a null or empty key, returning false without writing anything.
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        SharedPreferences.Editor spe = sp.edit();
        // A null s is allowed here; putString with null is documented to act like remove for that
        // key.
        spe.putString(name, s);
        return spe.commit();
    }

    /**
     * Get an integer from preferences, return default if not found
     */
    public static int getIntegerPreference(Context c, String name,
                                           int defaultint) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(c);
        if (sp != null) {
            // If the key holds a value of another type, such as a float written by
            // setFloatPreference, getInt throws ClassCastException instead of returning the
            // default.
            return sp.getInt(name, defaultint);
        } else {
            return defaultint;
        }

    }

    /**
     * Get a float from preferences, return default if not found
     */
    public static float getFloatPreference(Context c, String name,
                                           float defaultvalue) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(c);
        if (sp != null) {
            return sp.getFloat(name, defaultvalue);
        } else {
            return defaultvalue;
        }

    }
    /**
     * Get a boolean from preferences, return default if not found
     */
    public static boolean getBooleanPreference(Context c, String name,
                                               boolean defaultbool) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(c);
        if (sp != null) {
            return sp.getBoolean(name, defaultbool);
        } else {
            return defaultbool;
        }

    }

    /**
     * Get a long from preferences, return default if not found
     */
    public static long getLongPreference(Context c, String name,
                                         long defaultLong) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(c);
        if (sp != null) {
            return sp.getLong(name, defaultLong);
        } else {
            return defaultLong;
        }

    }

    /**
     * Get a string from shared preferences
     */
    public static String getStringPreference(Context c, String name) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(c);
        if (sp != null) {
            // Unlike the other getters there is no caller default: a missing key gives null, so
            // callers must check for it.
            return sp.getString(name, null);
        } else {
            return null;
        }
    }

    /**
     * Remove a value by preference name. Returns true in case it was successful
     */
    public static boolean remove(Context context, String name) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        if (sp == null) {
            return false;
        }

        SharedPreferences.Editor spe = sp.edit();
        // Removing a key that does not exist is not treated as an error; the commit still runs.
        spe.remove(name);
        return spe.commit();
    }

    /**
     * Clears all stored preferences.
     *
     * @param context The application's context.
     */
    public static boolean clear(Context context) {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        if (sp == null) {
            return false;
        }
        SharedPreferences.Editor spe = sp.edit();
        // Wipes every key in the default file, including entries written by any other code that
        // uses the same file, not just those set through this class.
        spe.clear();
        return spe.commit();
    }
}
