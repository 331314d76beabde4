/*
 * Click listener that forwards every click, whatever view it came from, to SearchBar.handleClick.
 */
package com.pelnodor.android.widget.view;

import android.view.View;

class SearchBarClickListener implements View.OnClickListener {

    final SearchBar searchBar;

    SearchBarClickListener(SearchBar this$0) {
        searchBar = this$0;
    }

    public void onClick(View v) {
        searchBar.handleClick();
    }
}
