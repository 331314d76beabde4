package com.pelnodor.android.router;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsUtils {

    /**
     * Every access uses MODE_PRIVATE.
     */
    public static SharedPreferences getSharedPreferences(Context context, String fileName) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String name, String key) {
        // A null key or a missing entry returns "".
        return (key == null) ? "" : getSharedPreferences(context, name).getString(key, "");
    }

    public static void putString(Context context, String name, String key, String value) {
        // Writes with a null key are dropped. apply commits in memory at once and writes to disk
        // asynchronously.
        if (key != null)
            getSharedPreferences(context, name).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String name, String key, boolean defValue) {
        return (key != null) ? getSharedPreferences(context, name).getBoolean(key, defValue) :
                defValue;
    }

    public static void putBoolean(Context context, String name, String key, boolean value) {
        if (key != null)
            getSharedPreferences(context, name).edit().putBoolean(key, value).apply();
    }


}
