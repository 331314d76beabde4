/*
 * Countdown that drives the send-code button of SendSmsCodeActivity. Each tick disables the button
 * and shows the activity's shared counter after decrementing it. The finish re-enables the button
 * with its send label.
 */
package com.pelnodor.android.ui;

import android.os.CountDownTimer;

import com.pelnodor.android.R;

class SmsCountdownTimer extends CountDownTimer {
    final SendSmsCodeActivity activity;

    SmsCountdownTimer(SendSmsCodeActivity sendSmsCodeActivity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        activity = sendSmsCodeActivity;
    }

    @Override
    public void onFinish() {
        activity.sendCodeButton.setEnabled(true);
        activity.sendCodeButton.setText(R.string.send_sms_code_btn_send_code);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        activity.sendCodeButton.setEnabled(false);
        // The number shown comes from the counter, not from millisUntilFinished: starting at 120,
        // the ticks show 119, 118 and so on.
        activity.sendCodeButton.setText(activity.getString(R.string.send_sms_code_format_left_second, String.valueOf(activity.countdown.decrementAndGet())));
    }
}
