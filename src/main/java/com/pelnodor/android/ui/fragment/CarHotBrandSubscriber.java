/*
 * Replaces the hot-brand adapter's contents with response.data when the request succeeds.
 * Otherwise it shows the server message and leaves the list unchanged. The adapter is read from
 * the fragment when the response arrives, so it must already exist.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.App;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;
import com.pelnodor.android.http.response.CarHotBrandResponse;

class CarHotBrandSubscriber extends NetworkSubscriber {
    final CarHotBrandListFragment carHotBrandListFragment;

    CarHotBrandSubscriber(CarHotBrandListFragment carHotBrandListFragment, SubscriptionHost host) {
        super(host);
        this.carHotBrandListFragment = carHotBrandListFragment;
    }

    public void handleResponse(CarHotBrandResponse response) {
        if (response.isSuccess()) {
            this.carHotBrandListFragment.adapter.replaceAll(response.data);
            return;
        }
        App.showMessage(response.message);
    }

    @Override
    public void onNext(Object object) {
        handleResponse((CarHotBrandResponse) object);
    }
}
