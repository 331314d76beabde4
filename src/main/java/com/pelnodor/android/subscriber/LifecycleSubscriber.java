/*
 * Subscriber that hands itself to the host's addSubscription when constructed, so the host can
 * unsubscribe it later.
 */
package com.pelnodor.android.subscriber;

import rx.Subscriber;

public abstract class LifecycleSubscriber<T> extends Subscriber<T> {

    public LifecycleSubscriber(SubscriptionHost host) {
        host.addSubscription(this);
    }

}
