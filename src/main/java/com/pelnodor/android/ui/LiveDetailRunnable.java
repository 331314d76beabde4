/*
 * Runnable that opens the message sender on the live detail activity.
 */
package com.pelnodor.android.ui;

class LiveDetailRunnable implements Runnable {

    final LiveDetailActivity activity;

    LiveDetailRunnable(LiveDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.openMessageSender();
    }
}
