package com.pelnodor.android.router;

import com.squareup.okhttp.HttpUrl;

/**
 * call requires a String, and any other type throws ClassCastException.
 */
final class KeyedTransform implements rx.functions.Func1 {

    final String key;

    KeyedTransform(String key) {
        this.key = key;
    }

    public String transform(String arrayString) {
        return HttpUrl.parse(arrayString).queryParameter(key);
    }

    @Override
    public Object call(Object o) {
        return transform((String) o);
    }
}
