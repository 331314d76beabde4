/*
 * Text watcher for SearchActivity's search box. It swaps the hint between focused and unfocused
 * text, and on submit it starts a search with the typed text unless that text is empty.
 */
package com.pelnodor.android.ui;

import android.text.TextUtils;
import android.widget.EditText;

import com.pelnodor.android.R;
import com.pelnodor.android.widget.view.EmptySearchTextWatcher;

class SearchInputListener extends EmptySearchTextWatcher {
    final SearchActivity activity;

    SearchInputListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTextFocus(EditText editText) {
        super.onTextFocus(editText);
        editText.setHint(R.string.search_bar_focus_hint);
    }

    @Override
    public void onTextBlur(EditText editText) {
        super.onTextBlur(editText);
        editText.setHint(R.string.search_bar_hint);
    }

    @Override
    public boolean onTextSubmit(EditText editText) {
        String searchKey = editText.getText().toString();
        // Empty input skips the search but still returns the base class's submit result.
        if (!TextUtils.isEmpty(searchKey)) {
            activity.search(searchKey);
        }
        return super.onTextSubmit(editText);
    }
}
