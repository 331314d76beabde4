/*
 * Wires the book, call and share buttons of the travel toolbar layout to click listeners that hold
 * the target fragment.
 */
package com.pelnodor.android.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pelnodor.android.R;

public class TravelBookToolBarFragment$$ViewBinder<T extends TravelBookToolBarFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.btn_book, "method 'onBookBtnClick'");
    view.setOnClickListener(new TravelBookClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_call, "method 'onCallBtnClick'");
    view.setOnClickListener(new TravelCallClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_share, "method 'onShareBtnClick'");
    view.setOnClickListener(new TravelShareClickListener(this, target));
  }

  /**
   * Nothing to clear, since no view is stored in a field.
   */
  @Override public void unbind(T target) {
  }
}
