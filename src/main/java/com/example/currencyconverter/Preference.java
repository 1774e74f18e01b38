/*
 * Wraps one private SharedPreferences file, named by PREF_NAME, and a single Editor made in the
 * constructor. Every setter stages its value on that shared editor and commits it straight away.
 * Getters read directly from the preferences, using either fixed defaults or defaults the caller
 * supplies.
 */
package com.example.currencyconverter;

import android.content.Context;
import android.content.SharedPreferences;

public class Preference {
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    private static final String  PREF_NAME ="currency_converter";
    public static  final String KEY_Ad_Remove_Count ="Ad_Remove_Count";
    public int adRemoveCount =0;
    public Preference(Context context){
        preferences=context.getSharedPreferences(PREF_NAME,Context.MODE_PRIVATE);
        editor =preferences.edit();
    }
    /**
     * Clears every key in this preferences file, not only the keys this class names, and commits
     * at once.
     */
    public void clearPrefrence(){
        editor.clear();
        editor.commit();
    }
    public  Boolean getBoolean(String key){
		
		return preferences.getBoolean(key,false);
	
    }
    public  Integer getInteger(String key){
		
		return preferences.getInt(key,0);
	
    }
    public  String getString(String key){
		
		return preferences.getString(key,null);
	
    }
    public  void setBoolean(String key,Boolean value){
		
		editor.putBoolean(key,value);
		editor.commit();
	
    }
    /**
     * The Integer is unboxed for putInt, so a null value throws NullPointerException before
     * anything is written.
     */
    public  void setInteger(String key,Integer value){
		
		editor.putInt(key,value);
		editor.commit();
	
    }
    public  void setString(String key,String value){
		
		editor.putString(key,value);
		editor.commit();
	
    }
    public  Boolean getBoolean(String key,boolean defaultval){
		
		return preferences.getBoolean(key,defaultval);
	
    }
    public  Integer getInteger(String key,int defaultval){
		
		return preferences.getInt(key,defaultval);
	
    }
    public  String getString(String key,String defaultval){
		
		return preferences.getString(key,defaultval);
	
    }
}
