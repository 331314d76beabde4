/*
 * Network subscriber for the SMS code request. On success it starts the resend countdown shared
 * with SmsCountdownTimer; otherwise it shows the response's info text.
 */
package com.pelnodor.android.ui;

import com.pelnodor.android.App;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;
import com.pelnodor.android.http.response2.BaseStatusResponse;

class SendSmsCodeSubscriber extends NetworkSubscriber<BaseStatusResponse> {
    final SendSmsCodeActivity activity;

    SendSmsCodeSubscriber(SendSmsCodeActivity activity, SubscriptionHost subscriptionHost) {
        super(subscriptionHost);
        this.activity = activity;
    }

    public void handleSendResult(BaseStatusResponse response) {
        if (response.isSuccess()) {
            // The counter is set to 120 before the timer starts because each tick decrements
            // first, so the first label shows 119.
            activity.countdown.set(120);
            activity.countDownTimer.start();
        } else {
            App.showMessage(response.info);
        }
    }

    @Override
    public void onNext(BaseStatusResponse response) {
        handleSendResult(response);
    }
}
