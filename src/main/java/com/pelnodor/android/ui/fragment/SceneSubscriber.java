/*
 * Handles a SceneFragment HTML response by loading the page on success or showing the server
 * message through App.showMessage otherwise; onNext only delegates to handleResponse.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.App;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;
import com.pelnodor.android.http.response.HtmlResponse;

final class SceneSubscriber extends NetworkSubscriber<HtmlResponse> {
  final SceneFragment fragment;

  SceneSubscriber(SceneFragment fragment, SubscriptionHost host) {
    super(host);
    this.fragment = fragment;
  }

  public void handleResponse(HtmlResponse response) {
    if (response.isSuccess()) {
      // The response message is not used on this path.
      fragment.loadHtml(response.html);
    } else {
      App.showMessage(response.message);
    }
  }

  @Override public void onNext(HtmlResponse response) {
    handleResponse(response);
  }
}
