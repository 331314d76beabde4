/*
 * Handles the account info response. On success it passes the response data to the activity's
 * populateInfo with true as the second argument. On failure it only shows the server's message,
 * and the activity is left untouched.
 */
package com.pelnodor.android.ui;

import com.pelnodor.android.App;
import com.pelnodor.android.http.response.AccountInfoResponse;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;

class AccountInfoSubscriber extends NetworkSubscriber<AccountInfoResponse> {

    final AccountInfoModifyActivity activity;

    AccountInfoSubscriber(AccountInfoModifyActivity activity, SubscriptionHost host) {
        super(host);
        this.activity = activity;
    }

    @Override
    public void onNext(AccountInfoResponse response) {

        if( response.isSuccess() ){
            activity.populateInfo(response.data, true);
        }
        else{
            App.showMessage(response.message);
        }
    }
}
