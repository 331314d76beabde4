/*
 * Debounced click listener that forwards clicks to the main activity's onStartSearchActivity.
 * Rapid repeat taps are dropped before that call.
 */
package com.pelnodor.android.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainSearchListener extends DebouncingOnClickListener {
  final MainActivity$$ViewBinder binder;
  final MainActivity activity;

  MainSearchListener(MainActivity$$ViewBinder binder, MainActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(View view) {
      activity.onStartSearchActivity();
  }
}
