package com.pelnodor.android.subscriber;

/**
 * A LifecycleSubscriber: subclasses handle onNext, onCompleted and onError themselves.
 */
public abstract class BaseSubscriber<T> extends LifecycleSubscriber<T> {
    public BaseSubscriber(SubscriberHost host) {
        super(host);
    }
}
