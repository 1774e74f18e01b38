/*
 * Wraps one private SharedPreferences file that holds the calculator's settings and notepad data.
 * The constructor opens the file and keeps a single editor that every setter reuses. Most setters
 * commit synchronously, while the static list helper takes the caller's editor and applies
 * asynchronously. Getters read straight from the preferences with fixed defaults. Notes round-trip
 * through a JSON array string, and the notepad password, lock flag and security question live
 * under fixed keys.
 */
package com.example.devkrushna6.CitizenCalculator.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.stream.Collectors;

public class Preference {

    /**
     * The store's file name; changing it points every instance at a new, empty store.
     */
    private static final String PREF_NAME = "app.ManSuitsPref.calculator";
    /**
     * One editor is shared by all setters, so a commit writes every edit queued on it so far.
     */
    private SharedPreferences.Editor editor;
    private SharedPreferences pref;

    public Preference(Context context) {
        pref = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();
    }

    /**
     * Stores the list as comma-joined text, so [3, 14, 7] becomes "3,14,7"; a null or empty list
     * is stored as an empty string.
     */
    public static void putIntegerArrayList(SharedPreferences.Editor editor, String key, ArrayList<Integer> intList) {

        if(intList==null || intList.isEmpty())
        {
            editor.putString(key, "");
        }
        else
        {
            String raw = null;
            // Streams exist only from API level 24 onward.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                raw = intList.stream().map(num -> String.valueOf(num)).collect(Collectors.joining(","));
            }
            editor.putString(key, raw);
        }

        editor.apply();
    }

    /**
     * Removes every key in this file, not only the keys this class names.
     */
    public void clearPrefrence() {
        editor.clear();
        editor.commit();
    }

    public Boolean getBoolean(String key) {
        return pref.getBoolean(key, false);
    }

    public Integer getInteger(String key) {
        return pref.getInt(key, 0);
    }

    public String getString(String key) {
        return pref.getString(key, null);
    }

    public void removePref(String key) {
        editor.remove(key);
        editor.commit();
    }

    public void setBoolean(String key, Boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }

    public void setInteger(String key, Integer value) {
        editor.putInt(key, value);
        editor.commit();
    }

    public void setNotepadPassword(String s) {
        editor.putString("notepadPassword", s);
        editor.commit();
    }

    public void setNotes(ArrayList<String> notes) {
        editor.putString("notes", new JSONArray(notes).toString());
        editor.commit();
    }

    public void setPasswordOnNotepad(boolean isSetPassword) {
        editor.putBoolean("isPasswordOnNotepad", isSetPassword);
        editor.commit();
    }

    public void setSecurityQuestionAnswer(String s) {
        // The answer is trimmed, so a stored answer has no leading or trailing spaces.
        editor.putString("securityQuestionAnswer", s.trim());
        editor.commit();
    }

    public void setSelectedSecurityQuestion(int index) {
        editor.putInt("selectedSecurityQuestion", index);
        editor.commit();
    }

    public void setString(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    public Boolean getBoolean(String key, boolean defaultValue) {
        return pref.getBoolean(key, defaultValue);
    }

    public Integer getInteger(String key, int defaultValue) {
        return pref.getInt(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return pref.getString(key, defaultValue);
    }

    public String getNotepadPassword() {
        return pref.getString("notepadPassword", null);
    }

    /**
     * Decodes the JSON array written by setNotes. A missing key reads as "[]" and gives an empty
     * list, and a parse failure returns whatever entries were read before it.
     */
    public ArrayList<String> getNotes() {
        ArrayList<String> notes = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(pref.getString("notes", "[]"));
            for (int i = 0; i < array.length(); i++) {
                notes.add(array.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return notes;
    }

    public String getSecurityQuestionAnswer() {
        return pref.getString("securityQuestionAnswer", null);
    }

    public int getSelectedSecurityQuestion() {
        // Defaults to 1 rather than 0 when no question has been chosen.
        return pref.getInt("selectedSecurityQuestion", 1);
    }

    /**
     * Falls back to "{}", an empty JSON object text, rather than null.
     */
    public String getStringEmpty(String key) {
        return pref.getString(key, "{}");
    }

    public boolean isSetPasswordOnNotepad() {
        return pref.getBoolean("isPasswordOnNotepad", false);
    }
}
