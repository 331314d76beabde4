package com.pelnodor.android.ui;

import com.pelnodor.android.App;
import com.pelnodor.android.R;
import com.pelnodor.android.http.response.SimpleResponse;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;

class FeedbackSubscriber extends NetworkSubscriber {
    final FeedbackActivity activity;

    FeedbackSubscriber(FeedbackActivity feedbackActivity, SubscriptionHost subscriptionHost) {
        super(subscriptionHost);
        this.activity = feedbackActivity;
    }

    /**
     * Success shows the local feedback_send_success text and leaves through onBackPressed. Failure
     * shows the server message and stays.
     */
    public void handleResponse(SimpleResponse simpleResponse) {
        if(simpleResponse.isSuccess()) {
            App.showMessage(R.string.feedback_send_success);
            this.activity.onBackPressed();
        } else {
            App.showMessage(simpleResponse.message);
        }
    }

    @Override
    public void onNext(Object object) {
        this.handleResponse((SimpleResponse)object);
    }
}
