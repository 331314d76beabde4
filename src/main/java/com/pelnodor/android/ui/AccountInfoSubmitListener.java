package com.pelnodor.android.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Butterknife debounced click handler; an accepted click goes to onSubmitClick with the clicked
 * view.
 */
class AccountInfoSubmitListener extends DebouncingOnClickListener {
    final AccountInfoModifyActivity$$ViewBinder binder;
    final AccountInfoModifyActivity activity;

    AccountInfoSubmitListener(AccountInfoModifyActivity$$ViewBinder accountInfoModifyActivity$$ViewBinder, AccountInfoModifyActivity accountInfoModifyActivity) {
        this.binder = accountInfoModifyActivity$$ViewBinder;
        this.activity = accountInfoModifyActivity;
    }

    @Override
    public void doClick(View view) {
        this.activity.onSubmitClick(view);
    }
}
