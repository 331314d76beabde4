/*
 * Turns a bus auto-complete response into its list of suggestions for
 * KeywordSuggester.fetchAutoComplete.
 */
package com.pelnodor.android.data;

import com.pelnodor.android.http.response.BusAutoCompleteResponse;

import java.util.List;

class AutoCompleteMapper implements rx.functions.Func1 {

    final KeywordSuggester suggester;

    AutoCompleteMapper(KeywordSuggester suggester) {
        this.suggester = suggester;
    }

    public rx.Observable<List<String>> extractList(BusAutoCompleteResponse response) {
        // A failed response completes with nothing instead of an error, so CacheSaveAction never
        // stores it and suggest gets no server list.
        return response.isSuccess() ? rx.Observable.just(response.data) : rx.Observable.<List<String>>empty();
    }

    @Override
    public Object call(Object o) {
        return extractList((BusAutoCompleteResponse) o);
    }
}
