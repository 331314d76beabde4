/*
 * Binds the submit button of the tab bar layout to YaoTabBarFragment.submitBtn and sets its click
 * listener.
 */
package com.pelnodor.android.ui.fragment;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pelnodor.android.R;

public class YaoTabBarFragment$$ViewBinder<T extends YaoTabBarFragment> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks btn_submit.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'submitBtn' and method 'onSubmitBtnClick'");
    target.submitBtn = finder.castView(view, R.id.btn_submit, "field 'submitBtn'");
    view.setOnClickListener(new YaoSubmitClickListener(this, target));
  }

  @Override public void unbind(T target) {
    // Clears the only stored view.
    target.submitBtn = null;
  }
}
