/*
 * Binds ForgotPasswordActivity's four input fields and the send-code button from the source by
 * resource id. A click on the submit view is wired to a ForgotPasswordSubmitListener that holds
 * this binder and the target. unbind nulls the five view fields but does not remove the click
 * listener from the submit view.
 */
package com.pelnodor.android.ui;

import android.view.View;

public class ForgotPasswordActivity$$ViewBinder<T extends ForgotPasswordActivity> implements
        butterknife.ButterKnife.ViewBinder<T> {

    @Override
    public void bind(butterknife.ButterKnife.Finder finder, T target, Object source) {
        // findRequiredView throws when the id is not found in the source, so every view bound here
        // must exist in the layout the activity inflates.
        target.mPhoneEdit = finder.castView(finder.findRequiredView(source, 2131624059,
                "field 'mPhoneEdit'"), 2131624059, "field 'mPhoneEdit'");
        target.mPasswordEdit = finder.castView(finder.findRequiredView(source, 2131624060,
                "field 'mPasswordEdit'"), 2131624060, "field 'mPasswordEdit'");
        target.mPasswordRepeatEdit = finder.castView(finder.findRequiredView(source, 2131624061,
                "field 'mPasswordRepeatEdit'"), 2131624061, "field 'mPasswordRepeatEdit'");
        target.mSmsCodeEdit = finder.castView(finder.findRequiredView(source, 2131624062,
                "field 'mSmsCodeEdit'"), 2131624062, "field 'mSmsCodeEdit'");
        target.mSendCodeBtn = finder.castView(finder.findRequiredView(source, 2131624018,
                "field 'mSendCodeBtn'"), 2131624018, "field 'mSendCodeBtn'");
        ((View) finder.findRequiredView(source, 2131624019, "method 'submit'")).setOnClickListener(
                new ForgotPasswordSubmitListener(this, target));
    }

    @Override
    public void unbind(T target) {
        target.mPhoneEdit = null;
        target.mPasswordEdit = null;
        target.mPasswordRepeatEdit = null;
        target.mSmsCodeEdit = null;
        target.mSendCodeBtn = null;
    }
}
