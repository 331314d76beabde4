/*
 * Subscriber that reports request start, errors and completion to its host, which must also
 * implement NetworkBehavior or construction throws.
 */
package com.pelnodor.android.subscriber;

import com.pelnodor.android.http.NetworkBehavior;

public abstract class NetworkSubscriber<T> extends LifecycleSubscriber<T> {
    NetworkBehavior behavior;

    public NetworkSubscriber(SubscriptionHost host) {
        super(host);

        if (!NetworkBehavior.class.isInstance(host)) {
            throw new IllegalArgumentException("please implements NetworkBehavior interface");
        }

        behavior = (NetworkBehavior) host;
    }

    @Override
    public void onCompleted() {
        behavior.onComplete();
    }

    /**
     * onComplete follows onError so the host's end-of-request handling also runs on failure, since
     * Rx delivers only one of onError and onCompleted.
     */
    @Override
    public void onError(Throwable e) {
        behavior.onError(e);
        behavior.onComplete();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs before the first item, so the host learns of the request before any result
        // arrives.
        behavior.onRequestStart();
    }
}
