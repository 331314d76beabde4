package com.pelnodor.android.ui;

import android.content.Intent;

class LoginRedirectTask implements Runnable {
    final BaseActivity activity;

    LoginRedirectTask(BaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public void run() {
        Intent intent = new Intent(this.activity, LoginActivity.class);
        // CLEAR_TOP finishes activities above an existing LoginActivity instead of stacking
        // another.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.activity.startActivity(intent);
    }
}
