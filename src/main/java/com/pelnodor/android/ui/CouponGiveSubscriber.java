package com.pelnodor.android.ui;

import com.pelnodor.android.App;
import com.pelnodor.android.http.response.HtmlResponse;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;

class CouponGiveSubscriber extends NetworkSubscriber {
    final CouponGiveActivity activity;

    CouponGiveSubscriber(CouponGiveActivity couponGiveActivity, SubscriptionHost subscriptionHost) {
        super(subscriptionHost);
        this.activity = couponGiveActivity;
    }

    /**
     * The server message shows either way. Success also passes backCode, -1 (RESULT_OK) and null
     * data straight into the activity's onActivityResult, then finishes.
     */
    public void handleHtmlResponse(HtmlResponse htmlResponse) {
        if(htmlResponse.isSuccess()) {
            App.showMessage(htmlResponse.message);
            this.activity.onActivityResult(this.activity.backCode, -1, null);
            this.activity.finish();
            return;
        }

        App.showMessage(htmlResponse.message);
    }

    @Override
    public void onNext(Object object) {
        this.handleHtmlResponse((HtmlResponse)object);
    }
}
