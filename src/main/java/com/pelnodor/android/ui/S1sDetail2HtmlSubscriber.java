/*
 * Network subscriber, bound to the given SubscriptionHost, that receives an HtmlResponse for
 * S1sDetail2Activity. Each onNext value goes to handleHtml, and stream errors are left to
 * NetworkSubscriber.
 */
package com.pelnodor.android.ui;

import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;
import com.pelnodor.android.http.response.HtmlResponse;

class S1sDetail2HtmlSubscriber extends NetworkSubscriber<HtmlResponse> {
    final S1sDetail2Activity activity;

    S1sDetail2HtmlSubscriber(S1sDetail2Activity activity, SubscriptionHost subscriptionHost) {
        super(subscriptionHost);
        this.activity = activity;
    }

    public void handleHtml(HtmlResponse response) {
    }

    @Override
    public void onNext(HtmlResponse response) {
        handleHtml(response);
    }
}
