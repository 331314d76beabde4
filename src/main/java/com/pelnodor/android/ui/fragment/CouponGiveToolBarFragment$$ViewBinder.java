package com.pelnodor.android.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pelnodor.android.R;

/**
 * Routes the submit button's click to onSubmitBtnClick.
 */
public class CouponGiveToolBarFragment$$ViewBinder<T extends CouponGiveToolBarFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_give_submit, "method 'onSubmitBtnClick'");
    view.setOnClickListener(new CouponSubmitClickListener(this, target));
  }

  @Override public void unbind(T target) {
  }
}
