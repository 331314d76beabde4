package com.pelnodor.android.ui;

import com.pelnodor.android.App;
import com.pelnodor.android.http.response.S1sFormResponse;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;

/**
 * Hands the loaded sign-up form to S1sDetail2Activity. A refusal or a failed request shows why and
 * makes the sign-up button clickable again.
 */
class S1sDetail2FormSubscriber extends NetworkSubscriber<S1sFormResponse> {
    final S1sDetail2Activity activity;

    S1sDetail2FormSubscriber(S1sDetail2Activity activity, SubscriptionHost subscriptionHost) {
        super(subscriptionHost);
        this.activity = activity;
    }

    @Override
    public void onNext(S1sFormResponse response) {
        if (response.isSuccess()) {
            activity.onFormLoaded(response.data);
        } else {
            App.showMessage(response.message);
            activity.openSignForm(null);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        activity.openSignForm(null);
    }
}
