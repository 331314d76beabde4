package com.pelnodor.android.ui;

import com.pelnodor.android.App;
import com.pelnodor.android.http.response.SimpleResponse;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;

class CouponSubscriber extends NetworkSubscriber {
    final CouponActivity activity;

    CouponSubscriber(CouponActivity couponActivity, SubscriptionHost subscriptionHost) {
        super(subscriptionHost);
        this.activity = couponActivity;
    }

    /**
     * Success is left entirely to onGiveSuccess, with no message here. Failure only shows the
     * server message.
     */
    public void handleResponse(SimpleResponse simpleResponse) {
        if(simpleResponse.isSuccess()) {
            this.activity.onGiveSuccess();
        } else {
            App.showMessage(simpleResponse.message);
        }
    }

    @Override
    public void onNext(Object object) {
        this.handleResponse((SimpleResponse)object);
    }
}
