/*
 * Runs on ShareApp's Handler to show one toast, turning the message into text first.
 */
package com.pelnodor.share;

import android.content.res.Resources;

final class ToastRunnable implements Runnable {
    final Object message;
    final int duration;

    ToastRunnable(Object info, int duration) {
        this.message = info;
        this.duration = duration;
    }

    @Override
    public void run() {
        String msg;
        // An Integer is tried as a string resource id. If no such resource exists, the number
        // itself is shown, so 42 shows "42".
        if (message instanceof Integer) {
            try {
                msg = ShareApp.instance.getResources().getString((int) message);
            } catch (Resources.NotFoundException e) {
                msg = message + "";
            }
        } else {
            msg = message + "";
        }
        ShareApp.instance.showToast(msg, duration);
    }

}
