/*
 * Shows a short toast with the stored message. showMessage queues it on the UI thread.
 */
package com.pelnodor.module.butelplayer;

import android.content.Context;
import android.widget.Toast;

class ToastRunnable implements Runnable {
    final VideoPlayerFragment fragment;
    final String message;

    ToastRunnable(VideoPlayerFragment fragment, String message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void run() {
        // getActivity returns null once the fragment is detached, which can happen before this
        // queued runnable runs. In that case the toast is skipped.
        Context context = fragment.getActivity();
        if (context != null) {
            Toast.makeText(context.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
