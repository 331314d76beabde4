/*
 * Debounced click handler that sends the recording: DebouncingOnClickListener routes the click to
 * doClick, which calls AudioRecorderActivity.sendAudio. The view binder is kept alongside the
 * activity.
 */
package com.pelnodor.android.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AudioRecorderSendClickListener extends DebouncingOnClickListener {
    final AudioRecorderActivity$$ViewBinder binder;
    final AudioRecorderActivity activity;

    AudioRecorderSendClickListener(AudioRecorderActivity$$ViewBinder audioRecorderActivity$$ViewBinder, AudioRecorderActivity audioRecorderActivity) {
        this.binder = audioRecorderActivity$$ViewBinder;
        this.activity = audioRecorderActivity;
    }

    @Override
    public void doClick(View p) {
        activity.sendAudio();
    }
}
