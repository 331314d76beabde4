/*
 * Stores each title delivered through call in the activity's title field, then passes it to
 * onLoadingStart. The field is set first, so that call already sees the new value.
 */
package com.pelnodor.android.ui;

import com.pelnodor.android.subscriber.RequestSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;

class MyWalletDetailSubscriber extends RequestSubscriber<String> {
    final MyWalletDetailActivity activity;

    MyWalletDetailSubscriber(MyWalletDetailActivity activity, SubscriptionHost host) {
        super(host);
        this.activity = activity;
    }

    public void handleResult(String title) {
        activity.title = title;
        activity.onLoadingStart(title);
    }

    @Override
    public void call(String title) {
        handleResult(title);
    }
}
