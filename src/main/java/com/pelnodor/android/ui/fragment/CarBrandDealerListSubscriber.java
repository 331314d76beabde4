/*
 * Feeds a dealer-list response into the fragment's adapter. On success the dealer list and the
 * serial list from response.data go to adapter.update in one call; on failure the server message
 * is shown. Errors use the handling inherited from NetworkSubscriber.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.App;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;
import com.pelnodor.android.http.response.CarBrandDealerListResponse;

class CarBrandDealerListSubscriber extends NetworkSubscriber {
    final CarBrandDealerListFragment carBrandDealerListFragment;

    CarBrandDealerListSubscriber(CarBrandDealerListFragment carBrandDealerListFragment, SubscriptionHost host) {
        super(host);
        this.carBrandDealerListFragment = carBrandDealerListFragment;
    }

    public void handleResponse(CarBrandDealerListResponse response) {
        if (response.isSuccess()) {
            // The adapter is read from the fragment when the response arrives, so it must already
            // be set by then.
            this.carBrandDealerListFragment.adapter.update(response.data.dealer, response.data.serial);
            return;
        }
        App.showMessage(response.message);
    }

    @Override
    public void onNext(Object object) {
        handleResponse((CarBrandDealerListResponse) object);
    }
}
