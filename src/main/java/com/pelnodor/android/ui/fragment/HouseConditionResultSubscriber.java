/*
 * Receives HtmlResponse values from a network stream on behalf of a HouseConditionResultFragment.
 * A response whose isSuccess is true has its html passed to the fragment's loadHtml. Any other
 * response has its message passed to App.showToast.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.App;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;
import com.pelnodor.android.http.response.HtmlResponse;

class HouseConditionResultSubscriber extends NetworkSubscriber<HtmlResponse> {
    final HouseConditionResultFragment fragment;

    HouseConditionResultSubscriber(HouseConditionResultFragment fragment, SubscriptionHost host) {
        super(host);
        this.fragment = fragment;
    }

    /**
     * Only onNext is overridden, so completion and errors go through the handlers inherited from
     * NetworkSubscriber.
     */
    @Override
    public void onNext(HtmlResponse response) {
        if (response.isSuccess()) {
            fragment.loadHtml(response.html);
        } else {
            App.showToast(response.message);
        }
    }
}
