/*
 * Passes only EditTexts that are currently VISIBLE. Fields that are INVISIBLE or GONE are left out
 * of validation and collection.
 */
package com.pelnodor.android.ui;

import android.view.View;
import android.widget.EditText;

class VisibleEditTextFilter implements rx.functions.Func1<EditText, Boolean> {

    final LawBreakAddNewActivity activity;

    VisibleEditTextFilter(LawBreakAddNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public Boolean call(EditText editText) {
        return editText.getVisibility() == View.VISIBLE;
    }
}
