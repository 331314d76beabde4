package com.pelnodor.android.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * Horizontal strip that shows every adapter item in one row and scrolls it on its own.
 * startScroll begins the ticker (MarqueeScrollRunnable), stopScroll ends it.
 */
public class MarqueeView extends HorizontalScrollView {

    LinearLayout container;
    ListAdapter adapter;
    int lastScrollX;

    private final MarqueeDataObserver dataObserver = new MarqueeDataObserver(this);
    private final Runnable scrollRunnable = new MarqueeScrollRunnable(this);

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(ListAdapter listAdapter) {
        if (adapter != null)
            adapter.unregisterDataSetObserver(dataObserver);
        adapter = listAdapter;
        adapter.registerDataSetObserver(dataObserver);
        dataObserver.onChanged();
    }

    public void startScroll() {
        stopScroll();
        post(scrollRunnable);
    }

    public void stopScroll() {
        removeCallbacks(scrollRunnable);
    }
}
