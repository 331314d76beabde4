package com.pelnodor.android.ui;

import android.view.View;

import com.pelnodor.android.router.ActivityNavigator;

class AccountInfoModifyClickListener implements View.OnClickListener {
    final AccountInfoModifyActivity activity;

    AccountInfoModifyClickListener(AccountInfoModifyActivity accountInfoModifyActivity) {
        this.activity = accountInfoModifyActivity;
    }

    @Override
    public void onClick(View view) {
        // Opens ModifyPasswordActivity from the clicked view's context rather than from the stored
        // activity.
        ActivityNavigator.open(view.getContext(), ModifyPasswordActivity.class);
    }
}
