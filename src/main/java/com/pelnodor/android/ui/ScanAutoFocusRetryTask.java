/*
 * Runnable posted by ScanAutoFocusCallback. It restarts autofocus only while the activity has a
 * camera, is previewing and is not busy; otherwise the refocus loop stops.
 */
package com.pelnodor.android.ui;

class ScanAutoFocusRetryTask implements Runnable {
    final ScanAutoFocusCallback owner;

    ScanAutoFocusRetryTask(ScanAutoFocusCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.activity.camera != null && owner.activity.previewing && !owner.activity.busy) {
            owner.activity.camera.autoFocus(owner.activity.autoFocusCallback);
        }
    }
}
