/*
 * Receives groups of views keyed by a Boolean and subscribes to each, so every view in a group
 * gets the visibility its key selects.
 */
package com.pelnodor.android.ui;

import android.view.View;

import com.pelnodor.android.subscriber.RequestSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;

class VisibilityToggleSubscriber extends RequestSubscriber<rx.observables.GroupedObservable<Boolean, View>> {

    final LawBreakAddNewActivity activity;

    VisibilityToggleSubscriber(LawBreakAddNewActivity activity, SubscriptionHost host) {
        super(host);
        this.activity = activity;
    }

    @Override
    public void call(rx.observables.GroupedObservable<Boolean, View> group) {
        // Each group is subscribed as soon as it arrives, which groupBy needs in order to deliver
        // that group's views.
        group.subscribe(new VisibilityAction(this, group));
    }
}
