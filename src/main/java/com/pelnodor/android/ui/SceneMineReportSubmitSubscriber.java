/*
 * Network subscriber for report submission from SceneMineReportActivity. Success shows the
 * report-success string and closes the activity. A server failure shows its message and keeps the
 * screen open.
 */
package com.pelnodor.android.ui;

import com.pelnodor.android.App;
import com.pelnodor.android.R;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;
import com.pelnodor.android.http.response.SimpleResponse;

class SceneMineReportSubmitSubscriber extends NetworkSubscriber<SimpleResponse> {
    final SceneMineReportActivity activity;

    SceneMineReportSubmitSubscriber(SceneMineReportActivity activity, SubscriptionHost subscriptionHost) {
        super(subscriptionHost);
        this.activity = activity;
    }

    public void handleReportResult(SimpleResponse response) {
        if (response.isSuccess()) {
            // Only the success branch closes the screen, so a rejected report can be edited and
            // submitted again.
            App.showMessage(R.string.message_report_success);
            activity.finish();
        } else {
            App.showMessage(response.message);
        }
    }

    @Override
    public void onNext(SimpleResponse response) {
        handleReportResult(response);
    }
}
