/*
 * Handles the add-vehicle response. On success it hands the whole response to the activity's
 * onAddVehicleSuccess. On failure it shows the server message and does not call the activity, so
 * the form stays on screen.
 */
package com.pelnodor.android.ui;

import com.pelnodor.android.App;
import com.pelnodor.android.http.response.AddVehicleResponse;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;

class AddVehicleSubscriber extends NetworkSubscriber<AddVehicleResponse> {

    final LawBreakAddNewActivity activity;

    AddVehicleSubscriber(LawBreakAddNewActivity activity, SubscriptionHost host) {
        super(host);
        this.activity = activity;
    }

    @Override
    public void onNext(AddVehicleResponse addVehicleResponse) {
        if( addVehicleResponse.isSuccess() ){
            activity.onAddVehicleSuccess(addVehicleResponse);
        }
        else{
            App.showMessage(addVehicleResponse.message);
        }
    }
}
