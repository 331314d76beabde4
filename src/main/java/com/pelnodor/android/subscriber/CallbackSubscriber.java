package com.pelnodor.android.subscriber;

/**
 * A NetworkSubscriber: subclasses handle onNext, the host sees errors and the loading state.
 */
public abstract class CallbackSubscriber<T> extends NetworkSubscriber<T> {
    public CallbackSubscriber(SubscriberHost host) {
        super(host);
    }
}
