/*
 * Accepts subscriptions; SubscriptionManager collects them so they can be unsubscribed together.
 */
package com.pelnodor.android.subscriber;

import rx.Subscription;

public interface SubscriptionHost {
    void addSubscription(Subscription subscription);
}
