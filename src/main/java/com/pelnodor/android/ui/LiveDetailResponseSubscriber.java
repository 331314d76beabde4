/*
 * Writes the outcome of a live-detail chat request into the activity. Success sets chatStatus to 0
 * and runs the onSuccess callback. Failure sets chatStatus to 1, stores the server message in
 * chatErrorMessage and shows it.
 */
package com.pelnodor.android.ui;

import com.pelnodor.android.App;
import com.pelnodor.android.http.response.SimpleResponse;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;

class LiveDetailResponseSubscriber extends NetworkSubscriber<SimpleResponse> {

    final LiveDetailActivity activity;
    final Runnable onSuccess;

    LiveDetailResponseSubscriber(LiveDetailActivity activity, SubscriptionHost host, Runnable onSuccess) {
        super(host);
        this.activity = activity;
        this.onSuccess = onSuccess;
    }

    public void handleResponse(SimpleResponse response) {
        if (response.isSuccess()) {
            // chatStatus is set before onSuccess runs, so the callback already sees the success
            // state.
            activity.chatStatus = 0;
            onSuccess.run();
        } else {
            activity.chatStatus = 1;
            activity.chatErrorMessage = response.message;
            App.showMessage(activity.chatErrorMessage);
        }
    }

    @Override
    public void onNext(SimpleResponse response) {
        handleResponse(response);
    }
}
