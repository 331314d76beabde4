/*
 * Forwards a tap on a search-history row to SearchHistoryListFragment.onHistoryItemClick with the
 * tapped position. The clicked view, the row id and the stored binder play no part in the call.
 */
package com.pelnodor.android.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

final class HistoryItemClickListener implements AdapterView.OnItemClickListener {
  final SearchHistoryListFragment$$ViewBinder binder;
  final SearchHistoryListFragment fragment;

  HistoryItemClickListener(SearchHistoryListFragment$$ViewBinder binder, SearchHistoryListFragment target) {
    this.binder = binder;
    fragment = target;
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    fragment.onHistoryItemClick(position);
  }
}
