/*
 * Focus listener that shows the field's search history each time it gains focus. Losing focus does
 * nothing.
 */
package com.pelnodor.android.widget;

import android.view.View;

class FocusSuggestionsListener implements View.OnFocusChangeListener {
    final AutoQueryBusKeywordFocusedEditText view;

    FocusSuggestionsListener(AutoQueryBusKeywordFocusedEditText view) {
        this.view = view;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) view.showHistory();
    }
}
