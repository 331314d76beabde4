package com.pelnodor.android.ui;

/**
 * Posted to let S1sActivity scan again when run.
 */
class S1sRefreshRunnable implements Runnable {
    final S1sActivity activity;

    S1sRefreshRunnable(S1sActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.restartScan();
    }
}
