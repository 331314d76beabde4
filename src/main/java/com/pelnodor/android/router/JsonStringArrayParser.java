package com.pelnodor.android.router;

/**
 * Turns JSON array text into String[] with a new Gson each call.
 */
final class JsonStringArrayParser implements rx.functions.Func1 {

    public String[] parseStringArray(String arrayString) {
        return new com.google.gson.Gson().fromJson(arrayString, new StringArrayTypeToken(this).getType());
    }

    @Override
    public Object call(Object o) {
        return parseStringArray((String) o);
    }
}
