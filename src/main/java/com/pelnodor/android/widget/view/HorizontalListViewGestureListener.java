/*
 * Gesture callbacks for HorizontalListView that either delegate to the list or change its
 * package-level state directly. Down goes to handleDown and fling goes to handleFling. Scroll adds
 * the horizontal distance to nextX, applies it and requests layout. Long press and confirmed
 * single tap map the touch point to a child index and add firstAdapterIndex to get the adapter
 * position. They call the item listeners only when touchBlocked is not set. Scroll, long press and
 * single tap each call releaseTouchState first.
 */
package com.pelnodor.android.widget.view;

import android.view.GestureDetector;
import android.view.HapticFeedbackConstants;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

class HorizontalListViewGestureListener extends GestureDetector.SimpleOnGestureListener {

    final HorizontalListView horizontalListView;

    HorizontalListViewGestureListener(HorizontalListView this$0) {
        horizontalListView = this$0;
    }

    public boolean onDown(MotionEvent e) {
        return horizontalListView.handleDown(e);
    }

    public void onLongPress(MotionEvent e) {
        horizontalListView.releaseTouchState();
        int childIndex = horizontalListView.getChildIndex((int) e.getX(), (int) e.getY());
        if (childIndex >= 0 && !horizontalListView.touchBlocked) {
            View recyclableTabBarItemView = horizontalListView.getChildAt(childIndex);
            AdapterView.OnItemLongClickListener onItemLongClickListener = horizontalListView.getOnItemLongClickListener();
            if (onItemLongClickListener != null) {
                // The adapter position is the visible child index plus firstAdapterIndex, e.g.
                // child 2 with firstAdapterIndex 10 gives position 12, which is also passed to
                // getItemId.
                int position = horizontalListView.firstAdapterIndex + childIndex;
                boolean handled = onItemLongClickListener.onItemLongClick(horizontalListView, recyclableTabBarItemView, position, horizontalListView.adapter.getItemId(position));
                // Haptic feedback is given only when the listener reports that it handled the long
                // click.
                if (handled) {
                    horizontalListView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS);
                }
            }
        }
    }

    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        horizontalListView.setParentScrollAble(true);
        horizontalListView.setCurrentScrollState(ScrollState.SCROLL_STATE_TOUCH_SCROLL);
        horizontalListView.releaseTouchState();
        // distanceX is the previous x minus the current x, so moving the finger left makes it
        // positive and nextX grows.
        horizontalListView.nextX += (int) distanceX;
        horizontalListView.applyScrollDistance(Math.round(distanceX));
        horizontalListView.requestLayout();
        return true;
    }

    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return horizontalListView.handleFling(e1, e2, velocityX, velocityY);
    }

    public boolean onSingleTapConfirmed(MotionEvent e) {
        horizontalListView.releaseTouchState();
        AdapterView.OnItemClickListener onClickListener = horizontalListView.getOnItemClickListener();
        int childIndex = horizontalListView.getChildIndex((int) e.getX(), (int) e.getY());
        // Only a non-negative child index with touch not blocked reaches the item click listener.
        if (childIndex >= 0 && !horizontalListView.touchBlocked) {
            View recyclableTabBarItemView = horizontalListView.getChildAt(childIndex);
            int position = horizontalListView.firstAdapterIndex + childIndex;
            if (onClickListener != null) {
                onClickListener.onItemClick(horizontalListView, recyclableTabBarItemView, position, horizontalListView.adapter.getItemId(position));
                return true;
            }
        }
        // A tap off every child, or on a child with no item listener set, falls back to the
        // view-level clickListener; touchBlocked suppresses this fallback too.
        if (!(horizontalListView.clickListener == null || horizontalListView.touchBlocked)) {
            horizontalListView.clickListener.onClick(horizontalListView);
        }
        // Returns false on this path even when clickListener ran.
        return false;
    }
}
