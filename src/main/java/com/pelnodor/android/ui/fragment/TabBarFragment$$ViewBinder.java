/*
 * Wires the four tab buttons to TabBarFragment. Home, fav, mine and scene each get a
 * DebouncingOnClickListener that calls the matching handler. No fields are bound, so unbind has
 * nothing to clear.
 */
package com.pelnodor.android.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnodor.android.R;

public class TabBarFragment$$ViewBinder<T extends TabBarFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // Each id must exist in the layout, or findRequiredView throws and binding stops.
    view = finder.findRequiredView(source, R.id.home_btn, "method 'onHomeBtnClick'");
    // DebouncingOnClickListener blocks further debounced clicks until a runnable it posts to the
    // view has run, so a quick double tap calls the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onHomeBtnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.fav_btn, "method 'onFavBtnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onFavBtnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.mine_btn, "method 'onMineBtnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onMineBtnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.scene_btn, "method 'onSceneBtnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onSceneBtnClick();
        }
      });
  }

  @Override public void unbind(T target) {
  }
}
