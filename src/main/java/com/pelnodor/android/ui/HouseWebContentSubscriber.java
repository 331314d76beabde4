/*
 * Handles a house HTML response. On success it opens the HTML through
 * SimpleWebContentActivity.startContent with the house activity as context. On failure it only
 * shows the server message.
 */
package com.pelnodor.android.ui;

import com.pelnodor.android.App;
import com.pelnodor.android.http.response.HtmlResponse;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;

class HouseWebContentSubscriber extends NetworkSubscriber<HtmlResponse> {

    final HouseActivity activity;

    HouseWebContentSubscriber(HouseActivity activity, SubscriptionHost host) {
        super(host);
        this.activity = activity;
    }

    @Override
    public void onNext(HtmlResponse htmlResponse) {
        if( htmlResponse.isSuccess() ){
            SimpleWebContentActivity.startContent(activity, htmlResponse.html);
        }
        else{
            App.showMessage(htmlResponse.message);
        }
    }
}
