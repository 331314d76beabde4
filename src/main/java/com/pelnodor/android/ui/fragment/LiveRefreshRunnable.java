/*
 * Runnable that calls the LiveFragment's onRefresh when run, so a refresh can be posted for later
 * execution.
 */
package com.pelnodor.android.ui.fragment;

class LiveRefreshRunnable implements Runnable {

    final LiveFragment fragment;

    LiveRefreshRunnable(LiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.onRefresh();
    }
}
