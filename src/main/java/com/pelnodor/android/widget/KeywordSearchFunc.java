package com.pelnodor.android.widget;

import com.pelnodor.android.data.KeywordSuggester;

import java.util.List;

/**
 * Turns a keyword into its suggestion lookup from KeywordSuggester.
 */
class KeywordSearchFunc implements c.c.g {
    final AutoQueryBusKeywordEditText editText;

    KeywordSearchFunc(AutoQueryBusKeywordEditText editText) {
        this.editText = editText;
    }

    public c.c_2<List<String>> search(String keyword) {
        return KeywordSuggester.instance.suggest(keyword);
    }

    @Override
    public Object call(Object item) {
        // The item must be a String, or this throws ClassCastException.
        return search((String) item);
    }
}
