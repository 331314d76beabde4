/*
 * Debounced click listener that forwards a call button tap to
 * ServiceToolBarFragment.onCallBtnClick; the ButterKnife base class drops rapid repeat taps.
 */
package com.pelnodor.android.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ServiceCallClickListener extends DebouncingOnClickListener {
  final ServiceToolBarFragment$$ViewBinder binder;
  final ServiceToolBarFragment fragment;

  ServiceCallClickListener(ServiceToolBarFragment$$ViewBinder binder, ServiceToolBarFragment target) {
    this.binder = binder;fragment = target;
  }

  @Override public void doClick(View view) {
    fragment.onCallBtnClick();
  }
}
