package com.pelnodor.android.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Butterknife debounced click handler: rapid repeat taps are dropped, and an accepted tap calls
 * submit.
 */
class ForgotPasswordSubmitListener extends DebouncingOnClickListener {
    final ForgotPasswordActivity$$ViewBinder binder;
    final ForgotPasswordActivity activity;

    ForgotPasswordSubmitListener(ForgotPasswordActivity$$ViewBinder forgotPasswordActivity$$ViewBinder, ForgotPasswordActivity forgotPasswordActivity) {
        this.binder = forgotPasswordActivity$$ViewBinder;
        this.activity = forgotPasswordActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.submit();
    }
}
