/*
 * Handles SceneMineFragment's response and reports the outcome to the fragment's MessageListener.
 * Success loads the HTML and passes it on, an "empty" result passes null, and any other failure
 * shows the message.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.App;
import com.pelnodor.android.subscriber.EmptySubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;
import com.pelnodor.android.http.response.HtmlResponse;

final class SceneMineSubscriber extends EmptySubscriber<HtmlResponse> {
  final SceneMineFragment fragment;

  SceneMineSubscriber(SceneMineFragment fragment, SubscriptionHost host) {
    super(host);
    this.fragment = fragment;
  }

  public void handleResponse(HtmlResponse response) {
    if (response.isSuccess()) {
      fragment.loadHtml(response.html);
      fragment.listener.onMessage(response.html);
    } else if ("empty".equalsIgnoreCase(response.message)) {
      if (fragment.listener != null) fragment.listener.onMessage(null);
    } else {
      App.showMessage(response.message);
    }
  }

  @Override public void onNext(HtmlResponse response) {
    handleResponse(response);
  }
}
