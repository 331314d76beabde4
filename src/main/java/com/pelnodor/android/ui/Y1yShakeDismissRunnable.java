/*
 * Re-enables the shake sensor once: when the activity is not finishing and the flag is off, it
 * sets the flag and calls unlockSensor.
 */
package com.pelnodor.android.ui;

class Y1yShakeDismissRunnable implements Runnable {

    final Y1yShakeBaseActivity activity;

    Y1yShakeDismissRunnable(Y1yShakeBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing() && !activity.sensorEnabled.get()) {
            activity.sensorEnabled.set(true);
            activity.unlockSensor();
        }
    }
}
