/*
 * Handles the account-info response in the login flow. On success the whole response goes to the
 * activity's saveAccount. Otherwise the info text is shown and the activity is left open.
 */
package com.pelnodor.android.ui;

import com.pelnodor.android.App;
import com.pelnodor.android.http.response2.QueryAccountResponse;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;

class LoginAccountSubscriber extends NetworkSubscriber<QueryAccountResponse> {

    final LoginActivity activity;

    LoginAccountSubscriber(LoginActivity activity, SubscriptionHost host) {
        super(host);
        this.activity = activity;
    }

    public void handleAccountResponse(QueryAccountResponse response) {
        if (response.isSuccess()) {
            activity.saveAccount(response);
        } else {
            App.showMessage(response.info);
        }
    }

    @Override
    public void onNext(QueryAccountResponse response) {
        handleAccountResponse(response);
    }
}
