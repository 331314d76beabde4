/*
 * This ButterKnife binder fills mDesc from its id and sets an UpdateVersionConfirmClickListener on
 * the view required for method confirmBtnClick. unbind only nulls mDesc, so the listener stays on
 * the view.
 */
package com.pelnodor.android.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

public class UpdateVersionDialogActivity$$ViewBinder<T extends UpdateVersionDialogActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624134, "field 'mDesc'");
    target.mDesc = finder.castView(view, 2131624134, "field 'mDesc'");
    view = finder.findRequiredView(source, 2131624135, "method 'confirmBtnClick'");
    view.setOnClickListener(
      new UpdateVersionConfirmClickListener(this, target)
    );
  }

  @Override public void unbind(T target) {
    target.mDesc = null;
  }
}
