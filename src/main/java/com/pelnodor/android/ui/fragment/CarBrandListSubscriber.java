/*
 * On a successful brand-list response, passes response.data to the fragment adapter's setSections;
 * on failure shows the server message. onNext casts every emission to CarBrandListResponse, and
 * errors use the handling inherited from NetworkSubscriber.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.App;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;
import com.pelnodor.android.http.response.CarBrandListResponse;

class CarBrandListSubscriber extends NetworkSubscriber {
    final CarBrandListFragment carBrandListFragment;

    CarBrandListSubscriber(CarBrandListFragment carBrandListFragment, SubscriptionHost host) {
        super(host);
        this.carBrandListFragment = carBrandListFragment;
    }

    public void handleResponse(CarBrandListResponse response) {
        if (response.isSuccess()) {
            this.carBrandListFragment.adapter.setSections(response.data);
            return;
        }
        App.showMessage(response.message);
    }

    @Override
    public void onNext(Object object) {
        handleResponse((CarBrandListResponse) object);
    }
}
