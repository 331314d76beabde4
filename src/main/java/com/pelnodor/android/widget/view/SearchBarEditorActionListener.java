/*
 * Editor action listener that turns the IME search action into a submit of SearchBar's editText
 * through its innerTextWatcher.
 */
package com.pelnodor.android.widget.view;

import android.view.KeyEvent;
import android.widget.TextView;

class SearchBarEditorActionListener implements TextView.OnEditorActionListener {

    final SearchBar searchBar;

    SearchBarEditorActionListener(SearchBar this$0) {
        searchBar = this$0;
    }

    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 3 is EditorInfo.IME_ACTION_SEARCH; other actions return false, so default handling
        // continues.
        if (actionId == 3) {
            return searchBar.innerTextWatcher.onTextSubmit(searchBar.editText);
        }
        return false;
    }
}
