package com.pelnodor.android.data;

import com.pelnodor.android.http.response.BusAutoCompleteResponse;

import java.util.List;

class AutoCompleteMapper implements c.c.g {

    final KeywordSuggester suggester;

    AutoCompleteMapper(KeywordSuggester suggester) {
        this.suggester = suggester;
    }

    public c.c_2<List<String>> extractList(BusAutoCompleteResponse response) {
        return response.isSuccess() ? c.c_2.a(response.data) : c.c_2.b();
    }

    @Override
    public Object call(Object o) {
        return extractList((BusAutoCompleteResponse) o);
    }
}
