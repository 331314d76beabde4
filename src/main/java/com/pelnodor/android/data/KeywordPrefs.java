/*
 * Keeps keyword suggestion lists in their own "bus_keyword_query_pref" file rather than in
 * "common".
 */
package com.pelnodor.android.data;

class KeywordPrefs extends CommonPrefs {

    final KeywordSuggester suggester;

    KeywordPrefs(KeywordSuggester suggester) {
        this.suggester = suggester;
    }

    @Override
    public String getPrefsName() {
        return "bus_keyword_query_pref";
    }
}
