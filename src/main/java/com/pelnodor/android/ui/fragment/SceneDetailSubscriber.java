/*
 * Handles a SceneFragment detail response. A successful response has its HTML loaded into the
 * fragment; any other shows its message through App.showMessage. onNext only delegates to
 * handleResponse.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.App;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;
import com.pelnodor.android.http.response.HtmlResponse;

final class SceneDetailSubscriber extends NetworkSubscriber<HtmlResponse> {
  final SceneFragment fragment;

  SceneDetailSubscriber(SceneFragment fragment, SubscriptionHost host) {
    super(host);
    this.fragment = fragment;
  }

  public void handleResponse(HtmlResponse response) {
    if (response.isSuccess()) {
      fragment.loadHtml(response.html);
    } else {
      App.showMessage(response.message);
    }
  }

  @Override public void onNext(HtmlResponse response) {
    handleResponse(response);
  }
}
