/*
 * Network subscriber for S1sDetailActivity that receives a form response. On success it opens the
 * form with response.data; otherwise it shows the server's message through App.showMessage.
 */
package com.pelnodor.android.ui;

import com.pelnodor.android.App;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;
import com.pelnodor.android.http.response.S1sFormResponse;

class S1sDetailFormSubscriber extends NetworkSubscriber<S1sFormResponse> {
    final S1sDetailActivity activity;

    S1sDetailFormSubscriber(S1sDetailActivity activity, SubscriptionHost subscriptionHost) {
        super(subscriptionHost);
        this.activity = activity;
    }

    /**
     * The success flag alone picks the branch, and data is passed on without a null check.
     */
    public void handleForm(S1sFormResponse response) {
        if (response.isSuccess()) {
            activity.openForm(response.data);
        } else {
            App.showMessage(response.message);
        }
    }

    @Override
    public void onNext(S1sFormResponse response) {
        handleForm(response);
    }
}
