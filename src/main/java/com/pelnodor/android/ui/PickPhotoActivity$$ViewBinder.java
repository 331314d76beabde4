/*
 * Wires the three buttons of the photo-picker layout to click listeners, and each listener
 * receives both this binder and the activity.
 */
package com.pelnodor.android.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pelnodor.android.R;

public class PickPhotoActivity$$ViewBinder<T extends PickPhotoActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the layout, and it uses the quoted
    // description in its message.
    view = finder.findRequiredView(source, R.id.capture_btn, "method 'onCaptureBtnClick'");
    view.setOnClickListener(new com.pelnodor.android.ui.PickPhotoCaptureListener(this, target));
    view = finder.findRequiredView(source, R.id.pick_btn, "method 'onPickBtnClick'");
    view.setOnClickListener(new com.pelnodor.android.ui.PickPhotoPickListener(this, target));
    view = finder.findRequiredView(source, R.id.cancel_btn, "method 'onCancelBtnClick'");
    view.setOnClickListener(new com.pelnodor.android.ui.PickPhotoCancelListener(this, target));
  }

  /**
   * There is nothing to clear, since bind assigns no fields.
   */
  @Override
  public void unbind(T target) {
  }
}
