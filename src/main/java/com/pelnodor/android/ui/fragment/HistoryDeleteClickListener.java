/*
 * Handles clicks on the history delete buttons by reading the row position from the view tag and
 * asking SearchHistoryListFragment to delete that entry.
 */
package com.pelnodor.android.ui.fragment;

import android.view.View;

import com.pelnodor.android.R;

final class HistoryDeleteClickListener implements View.OnClickListener {
  final SearchHistoryListFragment fragment;

  HistoryDeleteClickListener(SearchHistoryListFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View view) {
    // The item position is stored as a tag by HistoryAdapter
    Object tag = view.getTag(R.id.tag_delete_history);
    // A missing or non-Integer tag is ignored, so the click does nothing.
    if (tag instanceof Integer) {
      fragment.deleteHistoryItem((int) tag);
    }
  }
}
