/*
 * Relay from SearchBar's text events to its optional user-set textWatcher field. Each callback
 * checks that field and does nothing when it is null. Focus, blur and submit come through the same
 * path as the plain TextWatcher events.
 */
package com.pelnodor.android.widget.view;

import android.text.Editable;
import android.widget.EditText;

class SearchBarTextWatcher implements SearchTextWatcher {

    final SearchBar searchBar;

    SearchBarTextWatcher(SearchBar this$0) {
        searchBar = this$0;
    }

    public void onTextFocus(EditText editText) {
        if (searchBar.textWatcher != null) {
            searchBar.textWatcher.onTextFocus(editText);
        }
    }

    public void afterTextChanged(Editable s) {
        if (searchBar.textWatcher != null) {
            searchBar.textWatcher.afterTextChanged(s);
        }
    }

    public void onTextBlur(EditText editText) {
        if (searchBar.textWatcher != null) {
            searchBar.textWatcher.onTextBlur(editText);
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        if (searchBar.textWatcher != null) {
            searchBar.textWatcher.beforeTextChanged(s, start, count, after);
        }
    }

    /**
     * afterSubmit runs only when a textWatcher is set. The user watcher's result is ignored and
     * false is returned every time, so the editor action is reported as unhandled.
     */
    public boolean onTextSubmit(EditText editText) {
        if (searchBar.textWatcher != null) {
            searchBar.textWatcher.onTextSubmit(editText);
            searchBar.afterSubmit();
        }
        return false;
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (searchBar.textWatcher != null) {
            searchBar.textWatcher.onTextChanged(s, start, before, count);
        }
    }
}
