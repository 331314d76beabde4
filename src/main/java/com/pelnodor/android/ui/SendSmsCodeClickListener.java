/*
 * Click listener that calls SendSmsCodeActivity.resetSendState on each click, leaving what is
 * reset to the activity.
 */
package com.pelnodor.android.ui;

import android.view.View;

class SendSmsCodeClickListener implements View.OnClickListener {
    final SendSmsCodeActivity activity;

    SendSmsCodeClickListener(SendSmsCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.resetSendState();
    }
}
