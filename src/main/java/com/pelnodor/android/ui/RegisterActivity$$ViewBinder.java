/*
 * Connects the registration layout to RegisterActivity. bind looks up six views by id and casts
 * each one into the matching field of the activity, then attaches click listeners to the protocol
 * and submit buttons. unbind clears those six fields so the activity no longer refers to the
 * views; the button listeners are left in place.
 */
package com.pelnodor.android.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pelnodor.android.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    // castView casts the found view to the field's type; a missing view or a wrong type fails,
    // with the quoted field name in the message.
    target.mPasswordEdit = finder.castView((View) finder.findRequiredView(source, R.id.password_edit, "field 'mPasswordEdit'"), R.id.password_edit, "field 'mPasswordEdit'");
    target.mPasswordRepeatEdit = finder.castView((View) finder.findRequiredView(source, R.id.password_repeat_edit, "field 'mPasswordRepeatEdit'"), R.id.password_repeat_edit, "field 'mPasswordRepeatEdit'");
    target.mPhoneEdit = finder.castView((View) finder.findRequiredView(source, R.id.phone_edit, "field 'mPhoneEdit'"), R.id.phone_edit, "field 'mPhoneEdit'");
    target.mSmsCodeEdit = finder.castView((View) finder.findRequiredView(source, R.id.sms_code_edit, "field 'mSmsCodeEdit'"), R.id.sms_code_edit, "field 'mSmsCodeEdit'");
    target.mSendSmsCodeBtn = finder.castView((View) finder.findRequiredView(source, R.id.send_sms_code_btn, "field 'mSendSmsCodeBtn'"), R.id.send_sms_code_btn, "field 'mSendSmsCodeBtn'");
    target.mProtocolCheckBox = finder.castView((View) finder.findRequiredView(source, R.id.protocol_check_box, "field 'mProtocolCheckBox'"), R.id.protocol_check_box, "field 'mProtocolCheckBox'");
    view = finder.findRequiredView(source, R.id.protocol_btn, "method 'onUserProtocolBtnClick'");
    // Each listener is built with this binder and the target activity.
    view.setOnClickListener(new com.pelnodor.android.ui.RegisterProtocolListener(this, target));
    view = finder.findRequiredView(source, R.id.submit_btn, "method 'onSubmitBtnClick'");
    view.setOnClickListener(new com.pelnodor.android.ui.RegisterSubmitListener(this, target));
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the views themselves keep the listeners set in bind.
    target.mPasswordEdit = null;
    target.mPasswordRepeatEdit = null;
    target.mPhoneEdit = null;
    target.mSmsCodeEdit = null;
    target.mSendSmsCodeBtn = null;
    target.mProtocolCheckBox = null;
  }
}
