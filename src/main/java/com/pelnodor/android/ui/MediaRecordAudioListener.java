package com.pelnodor.android.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced ButterKnife click handler from MediaUploadPhotoActivity's binder. A tap calls
 * activity.recordAudio().
 */
class MediaRecordAudioListener extends DebouncingOnClickListener {
  final MediaUploadPhotoActivity$$ViewBinder binder;
  final MediaUploadPhotoActivity activity;

  MediaRecordAudioListener(MediaUploadPhotoActivity$$ViewBinder binder,
      MediaUploadPhotoActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.recordAudio();
  }
}
