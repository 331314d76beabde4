/*
 * Receives a house card number, stores it in the activity's houseId and then posts a favourite
 * event for it under the name "houseCard".
 */
package com.pelnodor.android.ui;

import com.pelnodor.android.subscriber.RequestSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;
import com.pelnodor.android.ui.fragment.HouseToolBarFragment;

class HouseCardSubscriber extends RequestSubscriber<String> {

    final HouseDetailActivity activity;

    HouseCardSubscriber(HouseDetailActivity activity, SubscriptionHost host) {
        super(host);
        this.activity = activity;
    }

    @Override
    public void call(String houseCardNumber) {
        // The value is assigned before posting so the activity's houseId and the event refer to
        // the same card.
        activity.houseId = houseCardNumber;
        HouseToolBarFragment.postFavEvent("houseCard", activity.houseId);
    }
}
