/*
 * Stores each title delivered through call in the activity's pageTitle, then passes it to
 * onLoadingStart. The field is set first, so that method can already read it.
 */
package com.pelnodor.android.ui;

import com.pelnodor.android.subscriber.RequestSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;

class MyWalletListSubscriber extends RequestSubscriber<String> {
    final MyWalletListActivity activity;

    MyWalletListSubscriber(MyWalletListActivity activity, SubscriptionHost host) {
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
