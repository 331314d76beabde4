/*
 * Supplies auto-complete suggestions for a keyword from three sources in turn: a memory map, the
 * keyword preferences and the server. Lists read from preferences are copied into memory. Lists
 * from the server are saved to both, so later calls find them locally.
 */
package com.pelnodor.android.data;

import android.text.TextUtils;

import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public enum KeywordSuggester {

    instance;

    /**
     * Maps a keyword to its suggestion list; it can also hold the nulls that CacheAction puts when
     * preferences had nothing.
     */
    Map<String, List<String>> cache = new HashMap<>();

    CommonPrefs commonPrefs = new KeywordPrefs(this);

    final void store(String keyword, List<String> list) {
        cache.put(keyword, list);
        commonPrefs.putObject(keyword, list);
    }

    private Observable<List<String>> loadFromMemory(String keyword) {
        // A miss emits null, which the NonNullFilter in suggest drops.
        return Observable.just(cache.get(keyword));
    }

    private Observable<List<String>> loadFromPrefs(String keyword) {

        return Observable.just(keyword).map(new PrefsListLoader(this)).doOnNext(new CacheAction(this, keyword));
    }

    private Observable<List<String>> fetchAutoComplete(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            // An empty keyword never reaches the server.
            return Observable.empty();
        }
        return ServiceFactory.createService(ApiService.class).getAutoComplete(keyword).flatMap(new AutoCompleteMapper(this)).doOnError(new ErrorIgnoreAction(this)).onErrorResumeNext(Observable.<List<String>>empty()).doOnNext(new CacheSaveAction(this, keyword));
    }

    public Observable<List<String>> suggest(final String keyword) {
        // memory, then stored prefs, then the server
        Observable<List<String>> capturer = Observable.concat(loadFromMemory(keyword), loadFromPrefs(keyword), fetchAutoComplete(keyword)).filter(new NonNullFilter(this));
        if (TextUtils.isEmpty(keyword)) {
            // This filter comes after NonNullFilter, so isNotEmpty never sees null; empty lists
            // are dropped only for an empty keyword.
            capturer = capturer.filter(new NonEmptyFilter(this));
        }
        return capturer;
    }
}
