/*
 * Touch listener that feeds every event to HorizontalListView's gestureDetector and returns its
 * result, so an event counts as consumed only when the detector handles it.
 */
package com.pelnodor.android.widget.view;

import android.view.MotionEvent;
import android.view.View;

class HorizontalListViewTouchListener implements View.OnTouchListener {

    final HorizontalListView horizontalListView;

    HorizontalListViewTouchListener(HorizontalListView this$0) {
        horizontalListView = this$0;
    }

    public boolean onTouch(View v, MotionEvent event) {
        return horizontalListView.gestureDetector.onTouchEvent(event);
    }
}
