/*
 * Network subscriber for saving an edited scene. Success shows the update-success string and
 * closes SceneMineEditActivity. Failure shows the server message and leaves the form open for
 * another try.
 */
package com.pelnodor.android.ui;

import com.pelnodor.android.App;
import com.pelnodor.android.R;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;
import com.pelnodor.android.http.response.SimpleResponse;

class SceneMineEditSaveSubscriber extends NetworkSubscriber<SimpleResponse> {
    final SceneMineEditActivity activity;

    SceneMineEditSaveSubscriber(SceneMineEditActivity activity, SubscriptionHost subscriptionHost) {
        super(subscriptionHost);
        this.activity = activity;
    }

    public void handleSaveResult(SimpleResponse response) {
        if (response.isSuccess()) {
            // The message comes first and finish second, and the message goes through App rather
            // than through the activity being closed.
            App.showMessage(R.string.message_update_success);
            activity.finish();
        } else {
            App.showMessage(response.message);
        }
    }

    @Override
    public void onNext(SimpleResponse response) {
        handleSaveResult(response);
    }
}
