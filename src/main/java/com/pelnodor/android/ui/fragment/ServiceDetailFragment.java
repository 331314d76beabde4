/*
 * Shows the detail page of one service, which is identified by a URL. The URL comes either from
 * saved state or from a sticky ImageEvent, and each source calls onRefresh at once. A refresh
 * turns the URL's query parameters into an API request through ServiceDetailRequest. The request
 * runs on the io scheduler, and ServiceDetailSubscriber receives the result on the main thread.
 */
package com.pelnodor.android.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.pelnodor.android.App;
import com.pelnodor.android.R;
import com.pelnodor.android.router.UrlParams;

import de.greenrobot.event.EventBus;
import com.pelnodor.android.event.ImageEvent;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ServiceDetailFragment extends BaseWebRefreshFragment {
  private static String URL_KEY = "url";
  /**
   * Null or empty until it is restored or received; in that case onRefresh only shows a toast.
   */
  private String url;

  @Override public void onOpenUrl(String url) {
  }

  @Override public void onRefresh() {
    if (!TextUtils.isEmpty(url)) {
      loadServiceDetail();
    } else {
      App.showToast(R.string.service_id_is_null);
    }
  }

  private void loadServiceDetail() {
    // queryMapObservable splits the URL's query string into a map, and flatMap turns that map into
    // the request observable.
    UrlParams.queryMapObservable(url)
        .flatMap(new ServiceDetailRequest(this))
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new ServiceDetailSubscriber(this, this));
  }

  @Override protected boolean restoreArguments(Bundle savedInstanceState) {
    if (savedInstanceState != null && savedInstanceState.containsKey(URL_KEY)) {
      url = savedInstanceState.getString(URL_KEY);
      // Refreshes before delegating, so the load starts as soon as the saved URL is known.
      onRefresh();
    }

    return super.restoreArguments(savedInstanceState);
  }

  @Override void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);

    ImageEvent event = EventBus.getDefault().getStickyEvent(ImageEvent.class);
    if (event != null) {
      // Removing the sticky event means that a later registration does not load the same service
      // again.
      EventBus.getDefault().removeStickyEvent(event);
      // The event's image field is the value this page uses as its service URL.
      url = event.image;
      onRefresh();
    }
  }
}
