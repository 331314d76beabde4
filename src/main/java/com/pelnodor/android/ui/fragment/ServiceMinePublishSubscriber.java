/*
 * Handles the response for ServiceMinePublishFragment. A success loads the HTML. A failure shows
 * no message here; if a listener is set, it hands that listener the fragment's categoryId instead.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;
import com.pelnodor.android.http.response.HtmlResponse;

final class ServiceMinePublishSubscriber extends NetworkSubscriber<HtmlResponse> {
  final ServiceMinePublishFragment fragment;

  ServiceMinePublishSubscriber(ServiceMinePublishFragment fragment, SubscriptionHost host) {
    super(host);
    this.fragment = fragment;
  }

  public void handleResponse(HtmlResponse response) {
    if (response.isSuccess()) {
      fragment.loadHtml(response.html);
    } else if (fragment.listener != null) {
      fragment.listener.onMessage(fragment.categoryId);
    }
  }

  @Override public void onNext(HtmlResponse response) {
    handleResponse(response);
  }
}
