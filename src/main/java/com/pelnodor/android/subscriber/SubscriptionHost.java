package com.pelnodor.android.subscriber;

import c.ac;

/**
 * Collects subscriptions so their owner can cancel them together.
 */
public interface SubscriptionHost {
    void addSubscription(ac subscription);
}
