/*
 * Connects ServicePublishActivity to its layout. bind looks up the five form views by id, casts
 * them into the activity's fields and attaches ServicePublishSubmitClickListener to the submit
 * button, and unbind clears those fields.
 */
package com.pelnodor.android.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.pelnodor.android.R;

public class ServicePublishActivity$$ViewBinder<T extends ServicePublishActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the layout lacks the id, so every id
    // here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.servicePublishTitleEdit, "field 'mTitleEdit'");
    target.mTitleEdit = finder.castView(view, R.id.servicePublishTitleEdit, "field 'mTitleEdit'");
    view = finder.findRequiredView(source, R.id.servicePublishContentEdit, "field 'mContentEdit'");
    target.mContentEdit = finder.castView(view, R.id.servicePublishContentEdit, "field 'mContentEdit'");
    view = finder.findRequiredView(source, R.id.servicePublishDescriptionEdit, "field 'mDescEdit'");
    target.mDescEdit = finder.castView(view, R.id.servicePublishDescriptionEdit, "field 'mDescEdit'");
    view = finder.findRequiredView(source, R.id.servicePublishPhoneEdit, "field 'mPhoneEdit'");
    target.mPhoneEdit = finder.castView(view, R.id.servicePublishPhoneEdit, "field 'mPhoneEdit'");
    view = finder.findRequiredView(source, R.id.servicePublishCategorySpinner, "field 'mCategorySpinner'");
    target.mCategorySpinner = finder.castView(view, R.id.servicePublishCategorySpinner, "field 'mCategorySpinner'");
    view = finder.findRequiredView(source, R.id.fragment_service_submit_btn, "method 'onSubmitBtnClick'");
    // The listener receives this binder and the target; its description names onSubmitBtnClick as
    // the method it stands for.
    view.setOnClickListener(new ServicePublishSubmitClickListener(this, target));
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the listener on the submit button stays in place.
    target.mTitleEdit = null;
    target.mContentEdit = null;
    target.mDescEdit = null;
    target.mPhoneEdit = null;
    target.mCategorySpinner = null;
  }
}
