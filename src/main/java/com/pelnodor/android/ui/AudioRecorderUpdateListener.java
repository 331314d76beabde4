/*
 * Click listener that forwards each click to the recorder activity's updateRecordStatus, after
 * ButterKnife's debouncing base class has dropped rapid repeat taps.
 */
package com.pelnodor.android.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class AudioRecorderUpdateListener extends DebouncingOnClickListener {
  final AudioRecorderActivity$$ViewBinder binder;
  final AudioRecorderActivity activity;

  AudioRecorderUpdateListener(AudioRecorderActivity$$ViewBinder binder, AudioRecorderActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.updateRecordStatus();
  }
}
