/*
 * Lifecycle-bound subscriber for ReservFragment's HTML request. Each response is either loaded
 * into the fragment or has its message shown. The refresh indicator is cleared whether the stream
 * completes or fails.
 */
package com.pelnodor.android.ui.fragment;

import android.util.Log;

import com.pelnodor.android.App;
import com.pelnodor.android.subscriber.LifecycleSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;
import com.pelnodor.android.http.response.HtmlResponse;

final class ReservSubscriber extends LifecycleSubscriber<HtmlResponse> {
  final ReservFragment fragment;

  ReservSubscriber(ReservFragment fragment, SubscriptionHost host) {
    super(host);
    this.fragment = fragment;
  }

  public void handleResponse(HtmlResponse response) {
    if (response.isSuccess()) {
      // Logs the whole page at verbose level under the tag "html" before loading it.
      Log.v("html", response.html);
      fragment.loadHtml(response.html);
    } else {
      App.showMessage(response.message);
    }
  }

  @Override public void onCompleted() {
    fragment.hideRefreshing();
  }

  @Override public void onError(Throwable e) {
    // Hides refreshing before handleError, so the indicator is already cleared even if error
    // handling throws.
    fragment.hideRefreshing();
    fragment.handleError(e);
  }

  @Override public void onNext(HtmlResponse response) {
    handleResponse(response);
  }
}
