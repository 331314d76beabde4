package com.pelnodor.android.subscriber;

import c.ab;

public abstract class LifecycleSubscriber<T> extends ab<T> {

    public LifecycleSubscriber(SubscriptionHost host) {
        // Registers during construction, before any subclass field is assigned.
        host.addSubscription(this);
    }

}
