/*
 * Handles the report request's response. On success it shows a fixed string resource and finishes
 * the report activity. On failure it shows the server message and leaves the activity open.
 */
package com.pelnodor.android.ui;

import com.pelnodor.android.App;
import com.pelnodor.android.http.response.SimpleResponse;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;

class ReportSubscriber extends NetworkSubscriber<SimpleResponse> {

    final ReportActivity activity;

    ReportSubscriber(ReportActivity activity, SubscriptionHost host) {
        super(host);
        this.activity = activity;
    }

    public void handleResponse(SimpleResponse response) {
        if (response.isSuccess()) {
            // string resource id of the report success message
            App.showMessage(Integer.valueOf(2131165526));
            activity.finish();
        } else {
            App.showMessage(response.message);
        }
    }

    @Override
    public void onNext(SimpleResponse response) {
        handleResponse(response);
    }
}
