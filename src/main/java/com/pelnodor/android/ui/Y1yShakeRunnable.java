/*
 * When run, moves the shake activity on to its win page through goToWinPage.
 */
package com.pelnodor.android.ui;

class Y1yShakeRunnable implements Runnable {

    final Y1yShakeActivity activity;

    Y1yShakeRunnable(Y1yShakeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.goToWinPage();
    }
}
