/*
 * Keyword field that also offers saved search history. Gaining focus calls showHistory, which
 * loads SearchHistory entries as suggestions, and the dropdown is opened directly when the text is
 * empty.
 */
package com.pelnodor.android.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.pelnodor.android.data.SearchHistory;

import java.util.Collection;

public class AutoQueryBusKeywordFocusedEditText extends AutoQueryBusKeywordEditText {
    public AutoQueryBusKeywordFocusedEditText(Context context) {
        super(context);
    }

    public AutoQueryBusKeywordFocusedEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoQueryBusKeywordFocusedEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    final void showHistory() {
        showSuggestions(SearchHistory.INSTANCE.getHistory(getContext()));
    }

    @Override
    protected void showSuggestions(Collection<String> items) {
        super.showSuggestions(items);
        // Opening the dropdown here lets the history appear before anything is typed.
        if (TextUtils.isEmpty(getText())) showDropDown();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listener is set on each attach and replaces any focus listener set on the view
        // earlier.
        setOnFocusChangeListener(new FocusSuggestionsListener(this));
    }
}
