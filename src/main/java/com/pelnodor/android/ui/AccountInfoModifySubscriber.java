/*
 * Handles the HTML response of an account-info change request. On success it toasts a fixed string
 * resource and closes the owning activity. On failure it shows the server's message.
 */
package com.pelnodor.android.ui;

import com.pelnodor.android.App;
import com.pelnodor.android.http.response.HtmlResponse;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;

class AccountInfoModifySubscriber extends NetworkSubscriber<HtmlResponse>{

    final AccountInfoModifyActivity activity;

    AccountInfoModifySubscriber(AccountInfoModifyActivity activity, SubscriptionHost host) {
        super(host);
        this.activity = activity;
    }

    public void handleResponse(HtmlResponse response) {
        if (response.isSuccess()) {
            // string resource id of the success message
            activity.toast(2131165404);
            // The activity finishes only on the success branch, so after a failure the edit screen
            // stays open with its input.
            activity.finish();
        } else {
            App.showMessage(response.message);
        }
    }

    @Override
    public void onNext(HtmlResponse response) {
        handleResponse(response);
    }
}
