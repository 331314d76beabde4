/*
 * Gives Gson the full List<String> type for PrefsListLoader, so stored suggestion lists read back
 * as strings.
 */
package com.pelnodor.android.data;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListToken extends TypeToken<List<String>> {

    final PrefsListLoader loader;

    StringListToken(PrefsListLoader loader) {
        this.loader = loader;
    }
}
