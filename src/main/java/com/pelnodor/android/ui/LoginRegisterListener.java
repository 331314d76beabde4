/*
 * Starts RegisterActivity through ActivityNavigator on every click, using the clicked view's
 * context. Unlike the debounced listeners, repeat clicks are not filtered.
 */
package com.pelnodor.android.ui;

import android.view.View;

import com.pelnodor.android.router.ActivityNavigator;

class LoginRegisterListener implements View.OnClickListener {
    final LoginActivity activity;

    LoginRegisterListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ActivityNavigator.start(v.getContext(), RegisterActivity.class);
    }
}
