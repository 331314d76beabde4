package com.pelnodor.android.ui;

import android.text.TextUtils;

import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;
import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.http.response.ScanResultResponse;

/**
 * Routes scan lookup replies to S1sActivity; a failed network call restarts the camera.
 */
class ScanResultSubscriber extends NetworkSubscriber<ScanResultResponse> {
    final S1sActivity activity;

    ScanResultSubscriber(S1sActivity activity, SubscriptionHost subscriptionHost) {
        super(subscriptionHost);
        this.activity = activity;
    }

    public void handleScanResult(ScanResultResponse response) {
        // A success is handled by the activity. Otherwise, a url containing "userToken" while
        // logged out asks for a login; any other failure shows the server message.
        if (response.isSuccess()) {
            activity.handleScanResult(response);
        } else if (!TextUtils.isEmpty(response.url) && response.url.contains("userToken") && AccountPrefs.getInstance().isLoggedOut()) {
            activity.requireLogin();
        } else {
            activity.showMessage(response.message);
        }

    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        // Runs after the base error handling, so scanning resumes after a failed request.
        activity.startCamera();
    }

    @Override
    public void onNext(ScanResultResponse response) {
        handleScanResult(response);
    }
}
