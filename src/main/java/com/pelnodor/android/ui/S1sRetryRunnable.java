package com.pelnodor.android.ui;

/**
 * Posted to reload the S1sActivity page when run.
 */
class S1sRetryRunnable implements Runnable {
    final S1sActivity activity;

    S1sRetryRunnable(S1sActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.reload();
    }
}
