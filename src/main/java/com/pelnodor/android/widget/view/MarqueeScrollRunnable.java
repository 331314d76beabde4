/*
 * Self-reposting tick for MarqueeView. Every 150 ms it smooth-scrolls 10 px to the right. When
 * scrollX has not moved since the last tick, the end is taken as reached and the view jumps back
 * to the start.
 */
package com.pelnodor.android.widget.view;

class MarqueeScrollRunnable implements Runnable {

    final MarqueeView marqueeView;

    MarqueeScrollRunnable(MarqueeView this$0) {
        marqueeView = this$0;
    }

    public void run() {
        marqueeView.smoothScrollBy(10, 0);
        int curScrollX = marqueeView.getScrollX();
        if (marqueeView.lastScrollX == curScrollX) {
            marqueeView.scrollTo(0, 0);
        } else {
            marqueeView.lastScrollX = curScrollX;
        }
        marqueeView.postDelayed(this, 150);
    }
}
