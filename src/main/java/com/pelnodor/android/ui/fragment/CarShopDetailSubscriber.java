package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.App;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;
import com.pelnodor.android.http.response.HtmlResponse;
import com.pelnodor.android.ui.CarShopDetailActivity;

/**
 * Opens the shop detail screen with the fetched HTML, or shows the server's message when the fetch
 * failed. The shop id is read from element 0 of shopIds, so the array must not be empty.
 */
class CarShopDetailSubscriber extends NetworkSubscriber {
    final CarShopCenterFragment carShopCenterFragment;
    final String[] shopIds;

    CarShopDetailSubscriber(CarShopCenterFragment carShopCenterFragment, SubscriptionHost host, String[] shopIds) {
        super(host);
        this.carShopCenterFragment = carShopCenterFragment;
        this.shopIds = shopIds;
    }

    public void handleResponse(HtmlResponse response) {
        if (response.isSuccess()) {
            CarShopDetailActivity.startShopDetail(this.carShopCenterFragment.getContext(), response.html, this.shopIds[0]);
        } else {
            App.showMessage(response.message);
        }
    }

    @Override
    public void onNext(Object object) {
        handleResponse((HtmlResponse) object);
    }
}
