package com.pelnodor.android.subscriber;

import c.ac;

public class SubscriptionManager implements SubscriptionHost{
    private c.j.c_2 subscriptions;

    /**
     * After this, subscriptions is null, so the next addSubscription starts a new c.j.c_2 instead
     * of reusing the one just unsubscribed.
     */
    public void unsubscribe() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
        subscriptions = null;
    }

    @Override
    public void addSubscription(ac subscription) {
        // Created lazily on the first add.
        if (subscriptions == null) {
            subscriptions = new c.j.c_2();
        }
        subscriptions.a(subscription);
    }
}
