/*
 * Func1 filter that passes only "house" or "car", ignoring case. A null type yields false, because
 * equalsIgnoreCase returns false for null.
 */
package com.pelnodor.android.ui.fragment;

import rx.functions.Func1;

class MyReservDetailStateFilter implements Func1<String, Boolean> {
    final MyReservDetailFragment fragment;

    MyReservDetailStateFilter(MyReservDetailFragment fragment) {
        this.fragment = fragment;
    }

    public Boolean isValidType(String type) {
        return "house".equalsIgnoreCase(type) || "car".equalsIgnoreCase(type);
    }

    @Override
    public Boolean call(String s) {
        return isValidType(s);
    }
}
