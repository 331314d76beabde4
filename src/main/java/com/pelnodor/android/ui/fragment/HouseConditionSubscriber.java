/*
 * Receives HouseConditionResponse values from a network stream for a HouseConditionFragment. On
 * success, the response's data object goes to the fragment's applyCondition. On failure, the
 * response's message goes to App.showToast.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.App;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;
import com.pelnodor.android.http.response.HouseConditionResponse;

class HouseConditionSubscriber extends NetworkSubscriber<HouseConditionResponse> {
    final HouseConditionFragment fragment;

    HouseConditionSubscriber(HouseConditionFragment fragment, SubscriptionHost host) {
        super(host);
        this.fragment = fragment;
    }

    @Override
    public void onNext(HouseConditionResponse response) {
        if (response.isSuccess()) {
            fragment.applyCondition(response.data);
        } else {
            App.showToast(response.message);
        }
    }
}
