/*
 * Persists a list fetched from the server through KeywordSuggester.store, which updates both the
 * memory cache and the keyword preferences, so the next suggest for that keyword finds it locally.
 */
package com.pelnodor.android.data;

import java.util.List;

class CacheSaveAction implements rx.functions.Action1 {

    final KeywordSuggester suggester;

    final String keyword;


    CacheSaveAction(KeywordSuggester suggester, String keyword) {
        this.suggester = suggester;
        this.keyword = keyword;
    }

    public void saveToPrefs(List<String> strings) {
        suggester.store(keyword, strings);
    }

    @Override
    public void call(Object o) {
        saveToPrefs((List) o);
    }
}
