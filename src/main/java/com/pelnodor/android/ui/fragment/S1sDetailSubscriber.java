/*
 * Handles S1sDetailFragment's detail response. On success it loads the HTML and hands the response
 * message to the fragment's activity through setPhone; otherwise it shows that message.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.App;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;
import com.pelnodor.android.http.response.HtmlResponse;

final class S1sDetailSubscriber extends NetworkSubscriber<HtmlResponse> {
  final S1sDetailFragment fragment;

  S1sDetailSubscriber(S1sDetailFragment fragment, SubscriptionHost host) {
    super(host);
    this.fragment = fragment;
  }

  @Override public void onNext(HtmlResponse response) {
    if (response.isSuccess()) {
      fragment.loadHtml(response.html);
      // On success the message carries the activity's contact phone, which the phone tab dials.
      fragment.activity.setPhone(response.message);
    }
    else {
      // On failure setPhone is skipped, so the activity's phone stays as it was.
      App.showMessage(response.message);
    }
  }
}
