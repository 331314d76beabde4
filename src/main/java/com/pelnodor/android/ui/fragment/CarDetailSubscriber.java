/*
 * Shows fetched car-detail HTML in the fragment through loadHtml when the response reports
 * success, and shows the server's message through App.showMessage otherwise. Each emission is cast
 * to HtmlResponse, and errors use the handling inherited from NetworkSubscriber.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.App;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;
import com.pelnodor.android.http.response.HtmlResponse;

class CarDetailSubscriber extends NetworkSubscriber {
    final CarDetailFragment carDetailFragment;

    CarDetailSubscriber(CarDetailFragment carDetailFragment, SubscriptionHost host) {
        super(host);
        this.carDetailFragment = carDetailFragment;
    }

    public void handleResponse(HtmlResponse response) {
        if (response.isSuccess()) {
            this.carDetailFragment.loadHtml(response.html);
            return;
        }
        App.showMessage(response.message);
    }

    @Override
    public void onNext(Object object) {
        handleResponse((HtmlResponse) object);
    }
}
