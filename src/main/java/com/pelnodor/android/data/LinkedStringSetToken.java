/*
 * Gives Gson the full LinkedHashSet<String> type for SearchHistory.getHistory, so the history
 * keeps its stored order.
 */
package com.pelnodor.android.data;

import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashSet;

class LinkedStringSetToken extends TypeToken<LinkedHashSet<String>> {

    final SearchHistory owner;

    LinkedStringSetToken(SearchHistory owner) {
        this.owner = owner;
    }
}
