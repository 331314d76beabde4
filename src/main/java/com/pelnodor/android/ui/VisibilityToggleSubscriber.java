package com.pelnodor.android.ui;

import android.view.View;

import com.pelnodor.android.subscriber.RequestSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;

/**
 * Receives views grouped under a Boolean key and hands each group to a VisibilityAction bound to
 * that group.
 */
class VisibilityToggleSubscriber extends RequestSubscriber<c.e.a_2<Boolean, View>> {

    final LawBreakAddNewActivity activity;

    VisibilityToggleSubscriber(LawBreakAddNewActivity activity, SubscriptionHost host) {
        super(host);
        this.activity = activity;
    }

    @Override
    public void call(c.e.a_2<Boolean, View> group) {
        group.d(new VisibilityAction(this, group));
    }
}
