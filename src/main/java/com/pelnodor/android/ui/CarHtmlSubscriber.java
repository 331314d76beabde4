package com.pelnodor.android.ui;

import com.pelnodor.android.App;
import com.pelnodor.android.http.response.HtmlResponse;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;

/**
 * Opens the returned HTML in SimpleWebContentActivity on success and shows the server message
 * otherwise. onNext expects an HtmlResponse; any other type throws ClassCastException.
 */
class CarHtmlSubscriber extends NetworkSubscriber {
    final CarActivity activity;

    CarHtmlSubscriber(CarActivity carActivity, SubscriptionHost subscriptionHost) {
        super(subscriptionHost);
        this.activity = carActivity;
    }

    public void handleHtmlResponse(HtmlResponse htmlResponse) {
        if(htmlResponse.isSuccess()) {
            SimpleWebContentActivity.startContent(this.activity, htmlResponse.html);
        } else {
            App.showMessage(htmlResponse.message);
        }
    }

    @Override
    public void onNext(Object object) {
        this.handleHtmlResponse((HtmlResponse)object);
    }
}
