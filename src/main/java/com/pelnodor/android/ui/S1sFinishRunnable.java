/*
 * Runnable that finishes S1sActivity when run, so the close can be posted instead of done inline.
 */
package com.pelnodor.android.ui;

class S1sFinishRunnable implements Runnable {
    final S1sActivity activity;

    S1sFinishRunnable(S1sActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
