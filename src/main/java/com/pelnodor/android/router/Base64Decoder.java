package com.pelnodor.android.router;

import android.util.Base64;

/**
 * Bytes become text using the platform default charset.
 */
final class Base64Decoder implements rx.functions.Func1 {

    public String decodeBase64(String base64Str) {
        return new String(Base64.decode(base64Str, Base64.NO_WRAP));
    }

    @Override
    public Object call(Object o) {
        return decodeBase64((String) o);
    }
}
