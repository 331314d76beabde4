/*
 * Drops empty suggestion lists; KeywordSuggester.suggest adds it only for an empty keyword and
 * after NonNullFilter, so null never reaches isNotEmpty.
 */
package com.pelnodor.android.data;

import java.util.List;

class NonEmptyFilter implements rx.functions.Func1 {
    final KeywordSuggester suggester;

    NonEmptyFilter(KeywordSuggester suggester) {
        this.suggester = suggester;
    }

    public Boolean isNotEmpty(List<String> strings) {
        return !strings.isEmpty();
    }

    @Override
    public Object call(Object o) {
        return isNotEmpty((List) o);
    }
}
