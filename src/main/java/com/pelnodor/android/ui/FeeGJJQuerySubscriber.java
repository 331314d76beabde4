package com.pelnodor.android.ui;

import com.pelnodor.android.App;
import com.pelnodor.android.http.response.BaseResponse;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;

class FeeGJJQuerySubscriber extends NetworkSubscriber {
    final FeeGJJQueryActivity activity;
    /**
     * The token the request was made with. On success it is passed back to loadDetail together
     * with the returned data string, the url to show next.
     */
    final String queryCode;

    FeeGJJQuerySubscriber(FeeGJJQueryActivity feeGJJQueryActivity, SubscriptionHost subscriptionHost, String queryCode) {
        super(subscriptionHost);
        this.activity = feeGJJQueryActivity;
        this.queryCode = queryCode;
    }

    public void handleDataResponse(BaseResponse<String> baseResponse) {
        if(baseResponse.isSuccess()) {
            this.activity.loadDetail(this.queryCode, baseResponse.data);
            return;
        }

        App.showMessage(baseResponse.message);
    }

    @Override
    public void onNext(Object object) {
        // Raw cast: the payload is treated as BaseResponse<String>, so data must be a String.
        this.handleDataResponse((BaseResponse)object);
    }
}
