/*
 * Adapter observer that keeps MarqueeView's container in step with its adapter. onChanged removes
 * all children and builds fresh views with no convertView. onInvalidated rebinds each position in
 * place.
 */
package com.pelnodor.android.widget.view;

import android.database.DataSetObserver;
import android.view.View;

class MarqueeDataObserver extends DataSetObserver {

    final MarqueeView marqueeView;

    MarqueeDataObserver(MarqueeView this$0) {
        marqueeView = this$0;
    }

    public void onChanged() {
        marqueeView.container.removeAllViews();
        int count = marqueeView.adapter.getCount();
        for (int i = 0; i < count; i++) {
            marqueeView.container.addView(marqueeView.adapter.getView(i, null, marqueeView.container));
        }
    }

    public void onInvalidated() {
        int count = marqueeView.adapter.getCount();
        for (int i = 0; i < count; i++) {
            // The old child at index i is offered as convertView, and the returned view is put
            // back at the same index, so the order is kept.
            View view = marqueeView.container.getChildAt(i);
            marqueeView.container.removeView(view);
            marqueeView.container.addView(marqueeView.adapter.getView(i, view, marqueeView.container), i);
        }
    }
}
