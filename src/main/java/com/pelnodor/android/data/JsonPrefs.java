/*
 * Base for preference stores that save any object as a Gson JSON string in a private
 * SharedPreferences file named by the subclass.
 */
package com.pelnodor.android.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.pelnodor.android.App;

import java.lang.reflect.Type;

public abstract class JsonPrefs {

    private SharedPreferences prefs;

    private Gson gson = new Gson();

    /**
     * getPrefsName is called from this constructor before subclass fields are assigned, so
     * overrides must return a constant.
     */
    JsonPrefs() {
        this.prefs = App.getApp().getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE);
    }

    public abstract String getPrefsName();

    public void putObject(String key, Object data) {
        final String json = gson.toJson(data);
        putString(key, json);
    }

    public void putString(String key, String value) {
        // apply writes to disk in the background, but later reads in this process already see the
        // new value.
        prefs.edit().putString(key, value).apply();
    }

    /**
     * Yields null when the key is absent or the JSON cannot be parsed; a parse error is only
     * logged.
     */
    public <T> T getObject(String key, Type type) {
        T result = null;
        final String json = prefs.getString(key, null);
        try {
            result = gson.fromJson(json, type);
        } catch (Exception ex) {
            Log.e(getClass().getName(), "restore value failure", ex);
        }
        return result;
    }

}
