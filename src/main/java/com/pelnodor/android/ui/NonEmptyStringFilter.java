/*
 * Passes only strings that are neither null nor empty. A string of spaces passes.
 */
package com.pelnodor.android.ui;

import android.text.TextUtils;

final class NonEmptyStringFilter implements rx.functions.Func1<String, Boolean> {



    @Override
    public Boolean call(String s) {
        return !TextUtils.isEmpty(s);
    }
}
