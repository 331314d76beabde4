/*
 * Maps a keyword to the List<String> stored under it in the keyword preferences, or null when
 * nothing is stored or the JSON is unreadable.
 */
package com.pelnodor.android.data;

import java.util.List;

class PrefsListLoader implements rx.functions.Func1 {

    final KeywordSuggester suggester;

    PrefsListLoader(KeywordSuggester suggester) {
        this.suggester = suggester;
    }

    public List<String> loadFromPrefs(String key) {
        return suggester.commonPrefs.getObject(key, new StringListToken(this).getType());
    }

    @Override
    public Object call(Object o) {
        return loadFromPrefs((String) o);
    }
}
