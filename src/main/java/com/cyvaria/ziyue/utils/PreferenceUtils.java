/*
 * Static wrapper around the private preferences file "config". init must run with a Context before
 * any other method, because they all use the static field it sets. Writes go through commit, which
 * stores the value synchronously on the calling thread.
 */
package com.cyvaria.ziyue.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 首选项帮助类
 */
public class PreferenceUtils {

    private static SharedPreferences preferences;

    public static void init(Context context) {
        // Later init calls keep the first instance and ignore their context.
        if (preferences == null) {
            preferences = context.getSharedPreferences("config", Context.MODE_PRIVATE);
        }
    }

    public static SharedPreferences getPreferences() {
        return preferences;
    }


    public static void putBoolean2(String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public static void putString2(String key, String value) {
        preferences.edit().putString(key, value).commit();
    }

    public static String getString(String key) {
        // A missing key gives an empty string.
        return preferences.getString(key, "");
    }
    public static String getStringWithDefault(String key,String defalutValue) {
        return preferences.getString(key, defalutValue);
    }

}
