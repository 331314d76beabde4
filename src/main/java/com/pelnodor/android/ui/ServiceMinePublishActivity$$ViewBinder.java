/*
 * Binds the empty-state ViewStub of ServiceMinePublishActivity. bind finds the required view by
 * id, casts it into mEmptyViewStub and fails if the layout lacks it; unbind clears the field.
 */
package com.pelnodor.android.ui;

import android.view.View;

import butterknife.ButterKnife;

public class ServiceMinePublishActivity$$ViewBinder<T extends com.pelnodor.android.ui.ServiceMinePublishActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624123, "field 'mEmptyViewStub'");
    target.mEmptyViewStub = finder.castView(view, 2131624123, "field 'mEmptyViewStub'");
  }

  @Override public void unbind(T target) {
    target.mEmptyViewStub = null;
  }
}
