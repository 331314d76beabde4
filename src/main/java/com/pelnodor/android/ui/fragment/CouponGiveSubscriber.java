/*
 * Delivers the coupon-giving page. A successful response puts its HTML into the fragment; a failed
 * one shows the server message.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.App;
import com.pelnodor.android.http.response.HtmlResponse;

class CouponGiveSubscriber extends com.pelnodor.android.subscriber.NetworkSubscriber {
    final CouponGiveFragment fragment;

    /**
     * Unlike the similar subscribers, this one takes a SubscriptionHost and extends
     * NetworkSubscriber, so completion and error handling come from that base class.
     */
    CouponGiveSubscriber(CouponGiveFragment fragment, com.pelnodor.android.subscriber.SubscriptionHost host) {
        super(host);
        this.fragment = fragment;
    }

    public void handleResponse(HtmlResponse response) {
        if (response.isSuccess()) {
            fragment.loadHtml(response.html);
        } else {
            App.showMessage(response.message);
        }
    }

    @Override
    public void onNext(Object o) {
        handleResponse((HtmlResponse) o);
    }
}
