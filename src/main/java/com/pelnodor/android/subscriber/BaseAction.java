package com.pelnodor.android.subscriber;

/**
 * A RequestSubscriber: an action registered with its host.
 */
public abstract class BaseAction<T> extends RequestSubscriber<T> {
    public BaseAction(SubscriberHost host) {
        super(host);
    }
}
