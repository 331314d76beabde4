/*
 * Handles the prize detail response. A successful response has its HTML loaded into
 * PrizeDetailFragment; any other shows its message through App.showMessage.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.App;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;
import com.pelnodor.android.http.response.HtmlResponse;

final class PrizeDetailSubscriber extends NetworkSubscriber<HtmlResponse> {
  final PrizeDetailFragment fragment;

  PrizeDetailSubscriber(PrizeDetailFragment fragment, SubscriptionHost host) {
    super(host);
    this.fragment = fragment;
  }

  @Override public void onNext(HtmlResponse response) {
    if (response.isSuccess()) {
      // Only the html field is used on success; the message is ignored.
      fragment.loadHtml(response.html);
    } else {
      App.showMessage(response.message);
    }
  }
}
