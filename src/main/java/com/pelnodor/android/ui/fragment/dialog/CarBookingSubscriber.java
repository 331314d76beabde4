/*
 * Handles the server reply to a car booking request from CarBookingDialog. The reply's info text
 * is always shown, and the dialog closes only when the reply reports success.
 */
package com.pelnodor.android.ui.fragment.dialog;

import com.pelnodor.android.App;
import com.pelnodor.android.http.response2.BaseStatusResponse;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;

class CarBookingSubscriber extends NetworkSubscriber<BaseStatusResponse> {

    final CarBookingDialog dialog;

    CarBookingSubscriber(CarBookingDialog dialog, SubscriptionHost host) {
        super(host);
        this.dialog = dialog;
    }

    @Override
    public void onNext(BaseStatusResponse response) {
        App.showMessage(response.info);
        // The state-loss variant avoids a crash when the reply arrives after the host has saved
        // its state.
        if (response.isSuccess()) dialog.dismissAllowingStateLoss();
    }
}
