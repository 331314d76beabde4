/*
 * Runnable that only asks its HorizontalListView for a new layout pass, so a layout request can be
 * posted to run later.
 */
package com.pelnodor.android.widget.view;

class HorizontalListViewLayoutRunnable implements Runnable {

    final HorizontalListView horizontalListView;

    HorizontalListViewLayoutRunnable(HorizontalListView this$0) {
        horizontalListView = this$0;
    }

    public void run() {
        horizontalListView.requestLayout();
    }
}
