/*
 * View pager whose swiping can be switched off. While scrolling is disabled, both touch handlers
 * return false without running the pager's own handling.
 */
package com.pelnodor.android.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A dynamic ViewPager, it can enable/disable swipe.
 */
public class ScrollableViewPager extends ViewPager {
    /**
     * Scrollable or not.
     */
    private boolean scrollable = false;

    public ScrollableViewPager(Context context) {
        super(context);
    }

    public ScrollableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Because of the short-circuit, the pager never sees the gesture and cannot start a drag.
        // The flag starts false, so swiping stays off until setScrollable(true) is called.
        return scrollable && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return scrollable && super.onTouchEvent(event);
    }

    /**
     * Set scrollable.
     *
     * @param scrollable The scrollable
     */
    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }
}
