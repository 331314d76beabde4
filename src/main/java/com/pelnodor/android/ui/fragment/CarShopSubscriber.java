/*
 * Loads shop-center HTML into the fragment through loadHtml on a successful response and shows the
 * server's message otherwise. CarShopDetailSubscriber instead opens a new screen. Errors use the
 * handling inherited from NetworkSubscriber.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.App;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;
import com.pelnodor.android.http.response.HtmlResponse;

class CarShopSubscriber extends NetworkSubscriber {
    final CarShopCenterFragment carShopCenterFragment;

    CarShopSubscriber(CarShopCenterFragment carShopCenterFragment, SubscriptionHost host) {
        super(host);
        this.carShopCenterFragment = carShopCenterFragment;
    }

    public void handleResponse(HtmlResponse response) {
        if (response.isSuccess()) {
            this.carShopCenterFragment.loadHtml(response.html);
            return;
        }
        App.showMessage(response.message);
    }

    @Override
    public void onNext(Object object) {
        handleResponse((HtmlResponse) object);
    }
}
