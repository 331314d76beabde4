package com.pelnodor.android.ui;

import com.pelnodor.android.App;
import com.pelnodor.android.http.response2.BaseStatusResponse;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;

class CarShopDetailSubscriber extends NetworkSubscriber {
    final CarShopDetailActivity activity;

    CarShopDetailSubscriber(CarShopDetailActivity carShopDetailActivity, SubscriptionHost subscriptionHost) {
        super(subscriptionHost);
        this.activity = carShopDetailActivity;
    }

    public void handleStatusResponse(BaseStatusResponse response) {
        // The server info is shown for both outcomes. Only a successful status also closes the
        // detail screen.
        App.showMessage(response.info);
        if(response.isSuccess()) {
            this.activity.finish();
        }
    }

    @Override
    public void onNext(Object object) {
        this.handleStatusResponse((BaseStatusResponse)object);
    }
}
