/*
 * Debounced click listener that passes a favourite button tap, along with the clicked view, to
 * ServiceToolBarFragment.onFavBtnClick; rapid repeat taps are dropped.
 */
package com.pelnodor.android.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

final class ServiceFavClickListener extends DebouncingOnClickListener {
  final ServiceToolBarFragment$$ViewBinder binder;
  final ServiceToolBarFragment fragment;

  ServiceFavClickListener(ServiceToolBarFragment$$ViewBinder binder, ServiceToolBarFragment target) {
    this.binder = binder;fragment = target;
  }

  @Override public void doClick(View view) {
    fragment.onFavBtnClick(view);
  }
}
