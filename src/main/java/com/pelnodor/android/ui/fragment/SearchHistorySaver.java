/*
 * Receives a search-history set and replaces the whole contents of the fragment's history adapter
 * with it.
 */
package com.pelnodor.android.ui.fragment;

import java.util.Set;

final class SearchHistorySaver implements rx.functions.Action1<Set<String>> {
  final SearchHistoryListFragment fragment;

  SearchHistorySaver(SearchHistoryListFragment fragment) {
    this.fragment = fragment;
  }

  public void saveHistory(Set<String> history) {
    // Row order follows the set's iteration order.
    fragment.historyAdapter.replaceAll(history);
  }

  @Override public void call(Set<String> strings) {
    saveHistory(strings);
  }
}
