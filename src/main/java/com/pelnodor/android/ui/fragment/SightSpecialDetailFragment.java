/*
 * The detail page of a sight special, loaded by the detail id that SimpleWebDetailFragment holds.
 * A refresh fetches its HTML on the io scheduler and hands it to SightSpecialHtmlSubscriber on the
 * main thread.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.bean.InformationModule;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.ui.SightInfoDetailActivity;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SightSpecialDetailFragment extends SimpleWebDetailFragment {
  @Override public void onOpenUrl(String url) {
    // Links whose URL contains both "sight" and "detail" open SightInfoDetailActivity; all other
    // links are ignored.
    if (url.contains("sight") && url.contains("detail")) {
      // The full tapped URL is passed on together with the sight module.
      SightInfoDetailActivity.load(getActivity(), InformationModule.sight, url);
    }
  }

  @Override public void onRefresh() {
    ServiceFactory.createService(ApiService.class)
        .getSightSpecialDetail(getDetailId())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new SightSpecialHtmlSubscriber(this, this));
  }
}
