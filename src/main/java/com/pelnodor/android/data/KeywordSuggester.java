package com.pelnodor.android.data;

import android.text.TextUtils;

import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public enum KeywordSuggester {

    instance;

    Map<String, List<String>> cache = new HashMap<>();

    CommonPrefs commonPrefs = new KeywordPrefs(this);

    final void store(String keyword, List<String> list) {
        cache.put(keyword, list);
        commonPrefs.putObject(keyword, list);
    }

    private c.c_2<List<String>> loadFromMemory(String keyword) {
        return c.c_2.a(cache.get(keyword));
    }

    private c.c_2<List<String>> loadFromPrefs(String keyword) {

        return c.c_2.a(keyword).e(new PrefsListLoader(this)).c(new CacheAction(this, keyword));
    }

    private c.c_2<List<String>> fetchAutoComplete(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            return c.c_2.b();
        }
        return ServiceFactory.createService(ApiService.class).getAutoComplete(keyword).c(new AutoCompleteMapper(this)).b(new ErrorIgnoreAction(this)).c(new CacheSaveAction(this, keyword));
    }

    public c.c_2<List<String>> suggest(final String keyword) {
        // memory, then stored prefs, then the server
        c.c_2<List<String>> capturer = c.c_2.a(loadFromMemory(keyword), loadFromPrefs(keyword), fetchAutoComplete(keyword)).b(new NonNullFilter(this));
        if (TextUtils.isEmpty(keyword)) {
            capturer = capturer.b(new NonEmptyFilter(this));
        }
        return capturer;
    }
}
