/*
 * Rx action that casts each result to a list and passes it to showSuggestions through a
 * LinkedHashSet. This drops duplicates while keeping first-seen order.
 */
package com.pelnodor.android.widget;

import java.util.LinkedHashSet;
import java.util.List;

class SuggestionsAction implements rx.functions.Action1 {
    final AutoQueryBusKeywordEditText editText;

    SuggestionsAction(AutoQueryBusKeywordEditText editText) {
        this.editText = editText;
    }

    public void applySuggestions(List<String> data) {
        editText.showSuggestions(new LinkedHashSet<>(data));
    }

    @Override
    public void call(Object item) {
        applySuggestions((List<String>) item);
    }
}
