package com.pelnodor.android.subscriber;

/**
 * A NetworkSubscriber: subclasses handle onNext, the host sees errors and the loading state.
 */
public abstract class SimpleSubscriber<T> extends NetworkSubscriber<T> {
    public SimpleSubscriber(SubscriberHost host) {
        super(host);
    }
}
