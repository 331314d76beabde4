/*
 * A JsonPrefs backed by the preferences file named "common"; KeywordPrefs overrides the name.
 */
package com.pelnodor.android.data;

public class CommonPrefs extends JsonPrefs {

    @Override
    public String getPrefsName() {
        return "common";
    }
}
