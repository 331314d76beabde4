/*
 * Adapter observer that writes straight into HorizontalListView's package-visible fields and then
 * requests a redraw and a new layout. A change flags dataChanged, while invalidation calls
 * resetList instead. Both clear lowDataNotified and release touch state first.
 */
package com.pelnodor.android.widget.view;

import android.database.DataSetObserver;

class HorizontalListViewDataObserver extends DataSetObserver {

    final HorizontalListView horizontalListView;

    HorizontalListViewDataObserver(HorizontalListView this$0) {
        horizontalListView = this$0;
    }

    public void onChanged() {
        horizontalListView.dataChanged = true;
        horizontalListView.lowDataNotified = false;
        horizontalListView.releaseTouchState();
        horizontalListView.invalidate();
        horizontalListView.requestLayout();
    }

    public void onInvalidated() {
        horizontalListView.lowDataNotified = false;
        horizontalListView.releaseTouchState();
        horizontalListView.resetList();
        horizontalListView.invalidate();
        horizontalListView.requestLayout();
    }
}
