/*
 * Handles the account-info response after registration. On success only response.data is saved to
 * the AccountPrefs singleton and the registration screen closes. On failure the info text is shown
 * and the screen stays open.
 */
package com.pelnodor.android.ui;

import com.pelnodor.android.App;
import com.pelnodor.android.http.response2.QueryAccountResponse;
import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;

class RegisterAccountSubscriber extends NetworkSubscriber<QueryAccountResponse> {

    final RegisterActivity activity;

    RegisterAccountSubscriber(RegisterActivity activity, SubscriptionHost host) {
        super(host);
        this.activity = activity;
    }

    public void handleAccountResponse(QueryAccountResponse response) {
        if (response.isSuccess()) {
            AccountPrefs.getInstance().saveAccount(response.data);
            activity.finish();
        } else {
            App.showMessage(response.info);
        }
    }

    @Override
    public void onNext(QueryAccountResponse response) {
        handleAccountResponse(response);
    }
}
