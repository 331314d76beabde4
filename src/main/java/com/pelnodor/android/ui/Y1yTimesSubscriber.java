/*
 * Handles a Y1yTimesResponse: on success it passes getY1yTimes() and count from the response data
 * to the activity's showRound, otherwise it shows the server's message as a toast.
 */
package com.pelnodor.android.ui;

import com.pelnodor.android.App;
import com.pelnodor.android.bean.Y1yTimes;
import com.pelnodor.android.http.response.Y1yTimesResponse;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;

class Y1yTimesSubscriber extends NetworkSubscriber<Y1yTimesResponse> {

    final Y1yShakeActivity activity;

    Y1yTimesSubscriber(Y1yShakeActivity activity, SubscriptionHost host) {
        super(host);
        this.activity = activity;
    }

    @Override
    public void onNext(Y1yTimesResponse response) {
        if (response.isSuccess()) {
            Y1yTimes y1yTimes = response.data;
            if (y1yTimes.getY1yTimes() < 0) {
            }
            activity.showRound(y1yTimes.getY1yTimes(), y1yTimes.count);
        } else {
            // The failure path uses the response's message field as the toast text.
            App.toast(response.message);
        }
    }
}
