package com.pelnodor.android.ui;

import com.pelnodor.android.App;
import com.pelnodor.android.R;
import com.pelnodor.android.event.RefreshWebEvent;
import com.pelnodor.android.http.response.SimpleResponse;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;

import de.greenrobot.event.EventBus;

class CommentSubmitSubscriber extends NetworkSubscriber {
    final CommentBaseActivity activity;

    CommentSubmitSubscriber(CommentBaseActivity commentBaseActivity, SubscriptionHost subscriptionHost) {
        super(subscriptionHost);
        this.activity = commentBaseActivity;
    }

    public void handleResponse(SimpleResponse simpleResponse) {
        // On success, the message, a new RefreshWebEvent and finish run in that order. On failure,
        // only the server message is shown and the screen stays open.
        if(simpleResponse.isSuccess()) {
            App.showMessage(R.string.comment_info_submit_success);
            EventBus.getDefault().post(new RefreshWebEvent());
            this.activity.finish();
            return;
        }

        App.showMessage(simpleResponse.message);
    }

    @Override
    public void onNext(Object object) {
        this.handleResponse((SimpleResponse)object);
    }
}
