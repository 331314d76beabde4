/*
 * Action1 callback that, when built, registers a ProxySubscription wrapping itself with the host.
 */
package com.pelnodor.android.subscriber;

public abstract class RequestSubscriber<T> implements rx.functions.Action1<T> {
    public RequestSubscriber(SubscriptionHost host) {
        host.addSubscription(new ProxySubscription(this));
    }
}
