/*
 * Shows the detail HTML in the activity's web content when the response succeeds.
 */
package com.pelnodor.android.ui;

import com.pelnodor.android.http.response.HtmlResponse;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;

class LawBreakDetailHtmlSubscriber extends NetworkSubscriber<HtmlResponse> {

    final LawBreakDetailActivity activity;

    LawBreakDetailHtmlSubscriber(LawBreakDetailActivity activity, SubscriptionHost host) {
        super(host);
        this.activity = activity;
    }


    @Override
    public void onNext(HtmlResponse htmlResponse) {
        // A response that is not successful leaves the screen unchanged and shows no message.
        if( htmlResponse.isSuccess() ){
            activity.showWebContent(htmlResponse.html);
        }
    }
}
