/*
 * Thin wrapper over one private SharedPreferences file that reads and writes strings and booleans.
 * Each write is a separate edit applied at once.
 */
package com.ray.common.storage;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 的简单封装
 */
public class SPrefsManager {

    private final SharedPreferences preferences;

    private SPrefsManager(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static SPrefsManager getPreferences(Context context, String name) {
        // Gets the file through the application context, not the one passed in. Each call builds a
        // new wrapper over the same named file.
        return new SPrefsManager(context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    /**
     * @return 保存的值，没有时为 ""
     */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        // apply updates memory at once and writes to disk in the background, so a getString right
        // after already sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
