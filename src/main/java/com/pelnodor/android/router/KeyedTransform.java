package com.pelnodor.android.router;

import com.a.b.al;

/**
 * call requires a String, and any other type throws ClassCastException.
 */
final class KeyedTransform implements c.c.g {

    final String key;

    KeyedTransform(String key) {
        this.key = key;
    }

    public String transform(String arrayString) {
        return al.e(arrayString).c(key);
    }

    @Override
    public Object call(Object o) {
        return transform((String) o);
    }
}
