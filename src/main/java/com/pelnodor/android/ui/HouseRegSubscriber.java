/*
 * Handles the house registration response. On success it shows the title and info on two lines and
 * then finishes the registration screen.
 */
package com.pelnodor.android.ui;

import com.pelnodor.android.App;
import com.pelnodor.android.http.response2.HouseRegResponse;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;

class HouseRegSubscriber extends NetworkSubscriber<HouseRegResponse> {

    final HouseRegisterActivity activity;

    HouseRegSubscriber(HouseRegisterActivity activity, SubscriptionHost host) {
        super(host);
        this.activity = activity;
    }

    @Override
    public void onNext(HouseRegResponse response) {
        if( response.isSuccess() ){
            App.showMessage(response.getTitle()+"\n"+response.info);
            activity.finish();
        }
        else{
            // On failure the activity stays open with its input intact, so the user can correct it
            // and submit again.
            App.showMessage(response.info);
        }
    }
}
