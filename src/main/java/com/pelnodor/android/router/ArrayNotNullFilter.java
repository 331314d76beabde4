package com.pelnodor.android.router;

/**
 * Used as a c.c.g predicate that passes only non-null String arrays.
 */
final class ArrayNotNullFilter implements c.c.g {

    public Boolean isNotNull(String[] strArray) {
        return strArray != null;
    }

    @Override
    public Object call(Object o) {
        return isNotNull((String[]) o);
    }
}
