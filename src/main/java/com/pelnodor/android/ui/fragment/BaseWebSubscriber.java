/*
 * Handles an HtmlResponse for BaseWebRefreshFragment. On success it may post a sync event and then
 * passes the page HTML to SimpleWebContentActivity.launch with FeeGJJQueryActivity as the target
 * class. On failure it only shows the response message.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.App;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;
import com.pelnodor.android.event.SyncEvent;
import com.pelnodor.android.http.response.HtmlResponse;
import com.pelnodor.android.ui.FeeGJJQueryActivity;
import com.pelnodor.android.ui.SimpleWebContentActivity;

import de.greenrobot.event.EventBus;

final class BaseWebSubscriber extends NetworkSubscriber<HtmlResponse> {
  final BaseWebRefreshFragment fragment;

  BaseWebSubscriber(BaseWebRefreshFragment fragment, SubscriptionHost host) {
    super(host);
    this.fragment = fragment;
  }

  public void handleResponse(HtmlResponse response) {
    if (response.isSuccess()) {
      String html = response.html;
      // The event is only posted when the page does not mention a password
      if (!html.contains("密码")) {
        // Posted sticky, so an EventBus subscriber that registers later still receives the latest
        // SyncEvent.
        EventBus.getDefault().postSticky(new SyncEvent());
      }
      // Runs whether or not the event was posted, and uses the fragment's current activity, so the
      // fragment must still be attached.
      SimpleWebContentActivity.launch(fragment.getActivity(), FeeGJJQueryActivity.class, html);
    } else {
      App.showMessage(response.message);
    }
  }

  @Override public void onNext(HtmlResponse response) {
    handleResponse(response);
  }
}
