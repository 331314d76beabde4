/*
 * Subscriber that starts ServiceMinePublishEditActivity from the fragment's current activity for
 * each emitted JSON string.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.subscriber.RequestSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;
import com.pelnodor.android.ui.ServiceMinePublishEditActivity;

final class ServiceEditSubscriber extends RequestSubscriber<String> {
  final ServiceMinePublishFragment fragment;

  ServiceEditSubscriber(ServiceMinePublishFragment fragment, SubscriptionHost host) {
    super(host);
    this.fragment = fragment;
  }

  public void openEditor(String json) {
    // Uses getActivity, which returns null once the fragment is detached, so this must run while
    // the fragment is attached.
    ServiceMinePublishEditActivity.start(fragment.getActivity(), json);
  }

  @Override public void call(String s) {
    openEditor(s);
  }
}
