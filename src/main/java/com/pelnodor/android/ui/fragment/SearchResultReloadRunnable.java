/*
 * Runnable that asks the search result fragment's WebView to reload the page it is showing.
 */
package com.pelnodor.android.ui.fragment;

final class SearchResultReloadRunnable implements Runnable {
  final SearchResultRefreshFragment fragment;

  SearchResultReloadRunnable(SearchResultRefreshFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void run() {
    fragment.getWebView().reload();
  }
}
