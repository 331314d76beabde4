/*
 * Receives HtmlResponse values for a HouseDetailFragment. A successful response's html is loaded
 * into the fragment, and a failed one's message is passed to App.showToast.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.App;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;
import com.pelnodor.android.http.response.HtmlResponse;

class HouseDetailSubscriber extends NetworkSubscriber<HtmlResponse> {
    final HouseDetailFragment fragment;

    HouseDetailSubscriber(HouseDetailFragment fragment, SubscriptionHost host) {
        super(host);
        this.fragment = fragment;
    }

    public void handleHtml(HtmlResponse response) {
        if (response.isSuccess()) {
            fragment.loadHtml(response.html);
        } else {
            App.showToast(response.message);
        }
    }

    /**
     * onNext only delegates, so the success and failure split lives in handleHtml whether it is
     * reached through the stream or called directly.
     */
    @Override
    public void onNext(HtmlResponse response) {
        handleHtml(response);
    }
}
