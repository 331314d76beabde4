package com.pelnodor.android.ui;

import com.pelnodor.android.App;
import com.pelnodor.android.R;
import com.pelnodor.android.http.response2.BaseStatusResponse;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;

class CardCommentSubmitSubscriber extends NetworkSubscriber {
    final CardCommentActivity activity;

    CardCommentSubmitSubscriber(CardCommentActivity cardCommentActivity, SubscriptionHost subscriptionHost) {
        super(subscriptionHost);
        this.activity = cardCommentActivity;
    }

    /**
     * Success shows the local add_success text and closes the screen. Failure keeps the screen
     * open and shows the server's info field.
     */
    public void handleStatusResponse(BaseStatusResponse baseStatusResponse) {
        if(baseStatusResponse.isSuccess()) {
            App.showMessage(R.string.add_success);
            this.activity.finish();
            return;
        }

        App.showMessage(baseStatusResponse.info);
    }

    @Override
    public void onNext(Object object) {
        this.handleStatusResponse((BaseStatusResponse)object);
    }
}
