package com.pelnodor.android.ui;

import com.pelnodor.android.App;
import com.pelnodor.android.R;
import com.pelnodor.android.http.response2.BaseStatusResponse;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;

class ForgotPasswordSubscriber extends NetworkSubscriber {
    final ForgotPasswordActivity activity;

    ForgotPasswordSubscriber(ForgotPasswordActivity forgotPasswordActivity, SubscriptionHost subscriptionHost) {
        super(subscriptionHost);
        this.activity = forgotPasswordActivity;
    }

    /**
     * Success shows the local reset_password_success text and closes the screen. Failure shows the
     * server's info field and keeps the form open.
     */
    public void handleStatusResponse(BaseStatusResponse baseStatusResponse) {
        if(baseStatusResponse.isSuccess()) {
            App.showMessage(R.string.forgot_pwd_reset_success);
            this.activity.finish();
        } else {
            App.showMessage(baseStatusResponse.info);
        }
    }

    @Override
    public void onNext(Object object) {
        this.handleStatusResponse((BaseStatusResponse)object);
    }
}
