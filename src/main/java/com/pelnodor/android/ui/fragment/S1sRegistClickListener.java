/*
 * Debounced click listener that forwards a sign-up button tap to
 * S1sTabBarFragment.onRegistBtnClick; the ButterKnife base class drops rapid repeat taps.
 */
package com.pelnodor.android.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class S1sRegistClickListener extends DebouncingOnClickListener {
  final S1sTabBarFragment$$ViewBinder binder;
  final S1sTabBarFragment fragment;

  S1sRegistClickListener(S1sTabBarFragment$$ViewBinder binder, S1sTabBarFragment target) {
    this.binder = binder;fragment = target;
  }

  @Override public void doClick(View view) {
    fragment.onRegistBtnClick();
  }
}
