package com.pelnodor.android.subscriber;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class SubscriptionManager implements SubscriptionHost{
    private CompositeSubscription subscriptions;

    /**
     * After this, subscriptions is null, so the next addSubscription starts a new CompositeSubscription instead
     * of reusing the one just unsubscribed.
     */
    public void unsubscribe() {
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
        subscriptions = null;
    }

    @Override
    public void addSubscription(Subscription subscription) {
        // Created lazily on the first add.
        if (subscriptions == null) {
            subscriptions = new CompositeSubscription();
        }
        subscriptions.add(subscription);
    }
}
