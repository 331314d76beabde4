/*
 * Stores each title delivered through call in the prize activity's pageTitle before onLoadingStart
 * receives it, so that method can already read the field.
 */
package com.pelnodor.android.ui;

import com.pelnodor.android.subscriber.RequestSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;

class PrizeDetailSubscriber extends RequestSubscriber<String> {
    final PrizeDetailActivity activity;

    PrizeDetailSubscriber(PrizeDetailActivity activity, SubscriptionHost host) {
        super(host);
        this.activity = activity;
    }

    public void handleResult(String title) {
        activity.pageTitle = title;
        activity.onLoadingStart(title);
    }

    @Override
    public void call(String title) {
        handleResult(title);
    }
}
