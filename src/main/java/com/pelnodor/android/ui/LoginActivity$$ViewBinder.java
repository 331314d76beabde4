/*
 * Binds LoginActivity's views. The phone and password fields are assigned from the layout. The
 * forgot-password and submit views get click listeners, built with the target, for forgetPwd and
 * submit. unbind clears only the two fields.
 */
package com.pelnodor.android.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.pelnodor.android.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {

    @Override
    public void bind(final Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is missing from the layout, and the description
        // string names the field in that error.
        view = finder.findRequiredView(source, R.id.phone, "field 'mPhoneEdit'");
        target.mPhoneEdit = finder.castView(view, R.id.phone, "field 'mPhoneEdit'");
        view = finder.findRequiredView(source, R.id.password, "field 'mPasswordEdit'");
        target.mPasswordEdit = finder.castView(view, R.id.password, "field 'mPasswordEdit'");
        view = finder.findRequiredView(source, R.id.forgot_password, "method 'forgetPwd'");
        view.setOnClickListener(new LoginForgetPwdListener(this, target));
        view = finder.findRequiredView(source, R.id.submit, "method 'submit'");
        view.setOnClickListener(new LoginSubmitListener(this, target));
    }

    @Override
    public void unbind(T target) {
        // The click listeners stay on their views; only the field references are dropped.
        target.mPhoneEdit = null;
        target.mPasswordEdit = null;
    }
}
