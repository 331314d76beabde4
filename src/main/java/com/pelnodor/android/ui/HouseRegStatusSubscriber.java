/*
 * Handles the house registration status response. On success it turns the status string into an
 * int and passes it to the activity's handleRegisterChoice. On failure it shows the response's
 * info text.
 */
package com.pelnodor.android.ui;

import com.pelnodor.android.App;
import com.pelnodor.android.http.response2.HouseRegStatusResponse;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;

class HouseRegStatusSubscriber extends NetworkSubscriber<HouseRegStatusResponse> {

    final HouseActivity activity;

    HouseRegStatusSubscriber(HouseActivity activity, SubscriptionHost host) {
        super(host);
        this.activity = activity;
    }

    @Override
    public void onNext(HouseRegStatusResponse response) {
        if( response.isSuccess() ){
            int userStatus = 0;
            try{
                // A null or non-numeric status makes parseInt throw, and userStatus keeps 0. For
                // example, "2" gives 2, while "" or null gives 0.
                userStatus = Integer.parseInt(response.userStatus);
            }
            catch(Exception ex){
                // a non-numeric status is treated as 0
            }
            activity.handleRegisterChoice(userStatus);
        }
        else{
            App.showMessage(response.info);
        }
    }
}
