/*
 * Debounced click listener that forwards a share button tap to
 * ServiceToolBarFragment.onShareBtnClick; the ButterKnife base class drops rapid repeat taps.
 */
package com.pelnodor.android.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ServiceShareClickListener extends DebouncingOnClickListener {
  final ServiceToolBarFragment$$ViewBinder binder;
  final ServiceToolBarFragment fragment;

  ServiceShareClickListener(ServiceToolBarFragment$$ViewBinder binder, ServiceToolBarFragment target) {
    this.binder = binder;fragment = target;
  }

  @Override public void doClick(View view) {
    fragment.onShareBtnClick();
  }
}
