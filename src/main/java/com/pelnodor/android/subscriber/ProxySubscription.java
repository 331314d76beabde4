package com.pelnodor.android.subscriber;

import rx.Subscription;
import rx.functions.Action1;

/**
 * Stands for an action in its host's subscriptions. Unsubscribing releases the action.
 */
public class ProxySubscription implements Subscription {
    private Action1<?> action;

    public ProxySubscription(Action1<?> action) {
        this.action = action;
    }

    @Override
    public void unsubscribe() {
        action = null;
    }

    @Override
    public boolean isUnsubscribed() {
        return action == null;
    }
}
