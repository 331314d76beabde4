/*
 * Network subscriber for form submission in S1sFormActivity. A successful response leaves the
 * screen through onBackPressed and shows a success message; a failure shows the server's message.
 */
package com.pelnodor.android.ui;

import com.pelnodor.android.App;
import com.pelnodor.android.R;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;
import com.pelnodor.android.http.response.SimpleResponse;

class S1sFormSubmitSubscriber extends NetworkSubscriber<SimpleResponse> {
    final S1sFormActivity activity;

    S1sFormSubmitSubscriber(S1sFormActivity activity, SubscriptionHost subscriptionHost) {
        super(subscriptionHost);
        this.activity = activity;
    }

    public void handleSubmitResult(SimpleResponse response) {
        if (response.isSuccess()) {
            // Navigation happens first, and the success message goes through App rather than
            // through the activity being left.
            activity.onBackPressed();
            App.showMessage(R.string.form_submit_success);
        } else {
            App.showMessage(response.message);
        }
    }

    @Override
    public void onNext(SimpleResponse response) {
        handleSubmitResult(response);
    }
}
