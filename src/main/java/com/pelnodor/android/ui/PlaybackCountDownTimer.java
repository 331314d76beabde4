/*
 * Counts down audio playback once per second, filling a progress bar and showing the remaining
 * time. Views are held weakly so they can be collected, and if either is gone the timer cancels
 * itself.
 */
package com.pelnodor.android.ui;

import android.os.CountDownTimer;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelnodor.android.router.DateUtils;

import java.lang.ref.WeakReference;

class PlaybackCountDownTimer extends CountDownTimer {

    WeakReference<ProgressBar> progressBarRef;
    WeakReference<TextView> textViewRef;

    long totalMillis;

    public PlaybackCountDownTimer(long totalMillis, ProgressBar bar, TextView
            textView) {
        // One extra second is added to the run time, so totalMillis 5000 runs for 6000 ms.
        super(totalMillis + 1000, 1000);
        this.totalMillis = totalMillis;
        // Max is in whole seconds, truncated: 5500 ms gives 5.
        bar.setMax((int) (totalMillis / 1000));
        this.progressBarRef = new WeakReference<>(bar);
        this.textViewRef = new WeakReference<>(textView);
    }

    @Override
    public void onFinish() {
        // On finish the bar resets to 0 and the text shows the full duration again.
        if (progressBarRef.get() != null) {
            progressBarRef.get().setProgress(0);
        }
        if (textViewRef.get() != null) {
            textViewRef.get().setText(DateUtils.formatDuration(totalMillis));
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (progressBarRef.get() != null && textViewRef.get() != null) {
            // With totalMillis 5000 and 3000 ms left, progress is (5000 - 3000 + 1000) / 1000 = 3
            // and the text shows 2000 ms, removing the extra second.
            progressBarRef.get().setProgress(
                    (int) ((totalMillis - millisUntilFinished + 1000) / 1000));
            textViewRef.get().setText(DateUtils.formatDuration(millisUntilFinished
                    - 1000));
        } else {
            cancel();
        }
    }
}
