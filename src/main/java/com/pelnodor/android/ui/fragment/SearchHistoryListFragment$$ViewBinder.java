/*
 * Connects a SearchHistoryListFragment to its layout through ButterKnife: bind looks up the list
 * view, stores it in the fragment's field and routes item clicks to the fragment, while unbind
 * clears the field again.
 */
package com.pelnodor.android.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class SearchHistoryListFragment$$ViewBinder<T extends SearchHistoryListFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the layout lacks android.R.id.list, so the fragment's layout
    // must contain that id.
    view = finder.findRequiredView(source, android.R.id.list, "field 'mHistoryList' and method 'onHistoryItemClick'");
    target.mHistoryList = finder.castView(view, android.R.id.list, "field 'mHistoryList'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          View p1,
          int p2,
          long p3
        ) {
          // Only the clicked row's position is forwarded; the parent view, the row view and the
          // row id are dropped.
          target.onHistoryItemClick(p2);
        }
      });
  }

  @Override public void unbind(T target) {
    // The click listener stays on the view; only the field reference is released.
    target.mHistoryList = null;
  }
}
