/*
 * Receives the user's name, keeps it in the activity's pageTitle field and shows it as the page
 * title.
 */
package com.pelnodor.android.ui;

import com.pelnodor.android.subscriber.RequestSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;

class UserCenterNameSubscriber extends RequestSubscriber<String> {

    final UserCenterActivity activity;

    UserCenterNameSubscriber(UserCenterActivity activity, SubscriptionHost host) {
        super(host);
        this.activity = activity;
    }

    @Override
    public void call(String name) {
        // Stored first, so the field holds the same value as the displayed title.
        activity.pageTitle = name;
        activity.updatePageTitle(activity.pageTitle);
    }
}
