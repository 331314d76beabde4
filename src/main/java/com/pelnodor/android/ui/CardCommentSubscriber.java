package com.pelnodor.android.ui;

import com.pelnodor.android.http.response2.BaseStatusResponse;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;

class CardCommentSubscriber extends NetworkSubscriber {
    final CardCommentActivity activity;

    CardCommentSubscriber(CardCommentActivity cardCommentActivity, SubscriptionHost subscriptionHost) {
        super(subscriptionHost);
        this.activity = cardCommentActivity;
    }

    /**
     * Success leads to the group chooser. Any unsuccessful status falls back to the comment
     * fragment, and no message is shown.
     */
    public void handleStatusResponse(BaseStatusResponse baseStatusResponse) {
        if(baseStatusResponse.isSuccess()) {
            this.activity.showChooseGroup();
            return;
        }

        this.activity.showCommentFragment();
    }

    @Override
    public void onNext(Object object) {
        this.handleStatusResponse((BaseStatusResponse)object);
    }
}
