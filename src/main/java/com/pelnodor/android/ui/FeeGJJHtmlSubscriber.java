package com.pelnodor.android.ui;

import com.pelnodor.android.App;
import com.pelnodor.android.http.response.HtmlResponse;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;

class FeeGJJHtmlSubscriber extends NetworkSubscriber {
    final FeeGJJQueryActivity activity;

    FeeGJJHtmlSubscriber(FeeGJJQueryActivity feeGJJQueryActivity, SubscriptionHost subscriptionHost) {
        super(subscriptionHost);
        this.activity = feeGJJQueryActivity;
    }

    /**
     * Success hands the HTML to openWebContent. Otherwise the server message is shown and nothing
     * opens.
     */
    public void handleHtmlResponse(HtmlResponse htmlResponse) {
        if(htmlResponse.isSuccess()) {
            this.activity.openWebContent(htmlResponse.html);
        } else {
            App.showMessage(htmlResponse.message);
        }
    }

    @Override
    public void onNext(Object object) {
        this.handleHtmlResponse((HtmlResponse)object);
    }
}
