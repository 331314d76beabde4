package com.pelnodor.android.router;

/**
 * Used as an rx Func1 predicate that passes only non-null String arrays.
 */
final class ArrayNotNullFilter implements rx.functions.Func1 {

    public Boolean isNotNull(String[] strArray) {
        return strArray != null;
    }

    @Override
    public Object call(Object o) {
        return isNotNull((String[]) o);
    }
}
