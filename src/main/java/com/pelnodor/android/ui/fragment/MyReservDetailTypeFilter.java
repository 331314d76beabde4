/*
 * Func1 filter that returns true only for "house" or "car" in any letter case. null and every
 * other string give false.
 */
package com.pelnodor.android.ui.fragment;

import rx.functions.Func1;

class MyReservDetailTypeFilter implements Func1<String, Boolean> {
    final MyReservDetailFragment fragment;

    MyReservDetailTypeFilter(MyReservDetailFragment fragment) {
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
