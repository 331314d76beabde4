package com.pelnodor.android.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A row of tabs. Each child is a tab whose tag is its index; a tap reports that index to the
 * OnTabSelectedListener.
 */
public class TabBar extends LinearLayout {

    OnTabSelectedListener tabSelectedListener;

    public TabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(new TabBarClickListener(this));
        }
    }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        tabSelectedListener = listener;
    }
}
