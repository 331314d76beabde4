/*
 * Debounced click listener that forwards a phone button tap to S1sTabBarFragment.onPhoneBtnClick;
 * the ButterKnife base class drops rapid repeat taps.
 */
package com.pelnodor.android.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class S1sPhoneClickListener extends DebouncingOnClickListener {
  final S1sTabBarFragment$$ViewBinder binder;
  final S1sTabBarFragment fragment;

  S1sPhoneClickListener(S1sTabBarFragment$$ViewBinder binder, S1sTabBarFragment target) {
    this.binder = binder;fragment = target;
  }

  @Override public void doClick(View view) {
    fragment.onPhoneBtnClick();
  }
}
