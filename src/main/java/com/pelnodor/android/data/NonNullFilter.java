/*
 * Drops the null that a memory or preferences miss emits, so subscribers to suggest only get real
 * lists.
 */
package com.pelnodor.android.data;

import java.util.List;

class NonNullFilter implements rx.functions.Func1 {

    final KeywordSuggester suggester;

    NonNullFilter(KeywordSuggester suggester) {
        this.suggester = suggester;
    }

    public Boolean isPresent(List<String> strings) {
        return strings != null;
    }

    @Override
    public Object call(Object o) {
        return isPresent((List) o);
    }
}
