/*
 * Subscriber that ignores every event, including errors, yet still registers with the host through
 * LifecycleSubscriber.
 */
package com.pelnodor.android.subscriber;

public class EmptySubscriber<T> extends LifecycleSubscriber<T> {
    public EmptySubscriber(SubscriptionHost host) {
        super(host);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(T t) {

    }
}
