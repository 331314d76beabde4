/*
 * Rx mapping function used in a flatMap. It casts each keyword to String and returns the
 * KeywordSuggester observable of suggestion lists for that keyword.
 */
package com.pelnodor.android.widget;

import com.pelnodor.android.data.KeywordSuggester;

import java.util.List;

class KeywordSearchFunc implements rx.functions.Func1 {
    final AutoQueryBusKeywordEditText editText;

    KeywordSearchFunc(AutoQueryBusKeywordEditText editText) {
        this.editText = editText;
    }

    public rx.Observable<List<String>> search(String keyword) {
        return KeywordSuggester.instance.suggest(keyword);
    }

    @Override
    public Object call(Object item) {
        return search((String) item);
    }
}
