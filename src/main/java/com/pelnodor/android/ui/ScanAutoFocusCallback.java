/*
 * Keeps the camera refocusing during scanning. Each autofocus result, successful or not, posts
 * ScanAutoFocusRetryTask one second later, and that task may start the next cycle.
 */
package com.pelnodor.android.ui;

import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import com.pelnodor.android.App;

class ScanAutoFocusCallback implements Camera.AutoFocusCallback {
    private Runnable focusRunnable;
    private Handler focusHandler;

    final ScanBarCodeActivity activity;

    ScanAutoFocusCallback(ScanBarCodeActivity activity) {
        this.activity = activity;
        // Main looper, so the retry runs on the UI thread.
        focusHandler = new Handler(Looper.getMainLooper());
        focusRunnable = new ScanAutoFocusRetryTask(this);
    }

    @Override
    public void onAutoFocus(boolean success, Camera camera) {
        App.logWithTag(ScanBarCodeActivity.TAG, "AutoFocusCallback");
        focusHandler.postDelayed(focusRunnable, 1000);
    }
}
