/*
 * Copies a list read from preferences into KeywordSuggester's memory cache under the keyword, as
 * the doOnNext step of loadFromPrefs.
 */
package com.pelnodor.android.data;

import java.util.List;

class CacheAction implements rx.functions.Action1 {

    final KeywordSuggester suggester;

    final String keyword;

    CacheAction(KeywordSuggester suggester, String keyword) {
        this.suggester = suggester;
        this.keyword = keyword;
    }

    public void putToCache(List<String> strings) {
        // A null list, meaning nothing was stored, is put as well; NonNullFilter drops it later.
        suggester.cache.put(keyword, strings);
    }

    @Override
    public void call(Object o) {
        putToCache((List) o);
    }
}
