package com.pelnodor.android.ui;

/**
 * Posted to let S1sActivity scan again when run.
 */
class S1sRetryRunnable implements Runnable {
    final S1sActivity activity;

    S1sRetryRunnable(S1sActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.restartScan();
    }
}
