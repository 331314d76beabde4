package com.pelnodor.android.ui;

import com.pelnodor.android.App;
import com.pelnodor.android.http.response.SimpleResponse;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;

class FeePaySubscriber extends NetworkSubscriber {
    final FeePayInfoActivity activity;

    FeePaySubscriber(FeePayInfoActivity feePayInfoActivity, SubscriptionHost subscriptionHost) {
        super(subscriptionHost);
        this.activity = feePayInfoActivity;
    }

    /**
     * The server message shows in both cases; success first reloads the pay info URL.
     */
    public void handleResponse(SimpleResponse simpleResponse) {
        if(simpleResponse.isSuccess()) {
            this.activity.loadPayInfoUrl();
            App.showMessage(simpleResponse.message);
        } else {
            App.showMessage(simpleResponse.message);
        }
    }

    @Override
    public void onNext(Object object) {
        this.handleResponse((SimpleResponse)object);
    }
}
