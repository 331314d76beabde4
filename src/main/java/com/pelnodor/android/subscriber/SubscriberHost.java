package com.pelnodor.android.subscriber;

/**
 * SubscriptionHost under the name some subscribers use.
 */
public interface SubscriberHost extends SubscriptionHost {
}
