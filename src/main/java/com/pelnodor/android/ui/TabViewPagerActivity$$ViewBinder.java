/*
 * This ButterKnife binder's bind finds each required view by id in source and casts it into the
 * matching field of the target; unbind sets both fields back to null.
 */
package com.pelnodor.android.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class TabViewPagerActivity$$ViewBinder<T extends TabViewPagerActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the view is absent, so the layout must contain both ids.
    view = finder.findRequiredView(source, 2131624133, "field 'mTabPageIndicator'");
    target.mTabPageIndicator = finder.castView(view, 2131624133, "field 'mTabPageIndicator'");
    view = finder.findRequiredView(source, 2131624077, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, 2131624077, "field 'mViewPager'");
  }

  @Override public void unbind(T target) {
    target.mTabPageIndicator = null;
    target.mViewPager = null;
  }
}
