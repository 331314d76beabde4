/*
 * Adds the phone_ind text view to the forgot-password bindings. unbind clears it after the
 * parent's fields.
 */
package com.pelnodor.android.ui;

import android.view.View;

import butterknife.ButterKnife.Finder;

import com.pelnodor.android.R;

public class ModifyPasswordActivity$$ViewBinder<T extends ModifyPasswordActivity> extends ForgotPasswordActivity$$ViewBinder<T> {

    @Override
    public void bind(final Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // findRequiredView fails if the layout has no phone_ind view.
        view = finder.findRequiredView(source, R.id.phone_ind, "field 'mPhoneInd'");
        target.mPhoneInd = finder.castView(view, R.id.phone_ind, "field 'mPhoneInd'");
    }

    @Override
    public void unbind(T target) {
        super.unbind(target);
        target.mPhoneInd = null;
    }
}
