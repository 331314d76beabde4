/*
 * Debounced click listener that calls the photo picker's onCancelBtnClick. ButterKnife's base
 * class drops rapid repeat taps.
 */
package com.pelnodor.android.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PickPhotoCancelListener extends DebouncingOnClickListener {
  final PickPhotoActivity$$ViewBinder binder;
  final PickPhotoActivity activity;

  PickPhotoCancelListener(PickPhotoActivity$$ViewBinder binder, PickPhotoActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
    activity.onCancelBtnClick();
  }
}
