package com.pelnodor.android.router;

/**
 * The TypeToken subclass carries the String[] type that Gson needs.
 */
class StringArrayTypeToken extends com.google.gson.reflect.TypeToken<String[]> {
    final JsonStringArrayParser outer;

    StringArrayTypeToken(JsonStringArrayParser parser) {
        outer = parser;
    }
}
