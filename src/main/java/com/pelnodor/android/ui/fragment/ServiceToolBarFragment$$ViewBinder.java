/*
 * Binds the three buttons of the service tool bar. The favourite container is stored in its field
 * and, like the call and share buttons, gets a click listener that calls the matching fragment
 * method.
 */
package com.pelnodor.android.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.pelnodor.android.R;

public class ServiceToolBarFragment$$ViewBinder<T extends ServiceToolBarFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fav_btn_container, "field 'mFavBtnContainer' and method 'onFavBtnClick'");
    // castView converts the found view to the field's ViewGroup type and reports a mismatch with
    // the given description.
    target.mFavBtnContainer = finder.castView(view, R.id.fav_btn_container, "field 'mFavBtnContainer'");
    // A DebouncingOnClickListener blocks further debounced clicks until a runnable it posts to the
    // view has run.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          // Unlike the other two handlers, this one receives the clicked view.
          target.onFavBtnClick(v);
        }
      });
    // The same local is reused for each lookup, and every id must be present in the layout or
    // binding throws.
    view = finder.findRequiredView(source, R.id.call_btn, "method 'onCallBtnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onCallBtnClick();
        }
      });
    view = finder.findRequiredView(source, R.id.share_btn, "method 'onShareBtnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onShareBtnClick();
        }
      });
  }

  @Override public void unbind(T target) {
    // The three click listeners stay attached; only the field is released.
    target.mFavBtnContainer = null;
  }
}
