/*
 * A service category info page that can drill into a single category in place. Links that contain
 * "getServiceList" load that category's detail into this page and remember it, and other links
 * open ServiceDetailActivity. The base class gets its info list through requestInfo. A refresh
 * reloads the remembered category if one is open and otherwise the base page.
 */
package com.pelnodor.android.ui.fragment;

import android.text.TextUtils;

import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.http.response.HtmlResponse;
import com.pelnodor.android.subscriber.SchedulerTransformer;
import com.pelnodor.android.ui.ServiceDetailActivity;

import rx.Observable;

public class ServiceCategoryInfoFragment extends BaseCategoryInfoFragment {
  /**
   * Set by loadCategoryDetail; while it is null or empty, onRefresh falls back to the base class
   * refresh.
   */
  String openedCategoryId;

  private void loadCategoryDetail(String serviceId) {
    // The id is remembered before the request starts, so a refresh repeats this category even if
    // the request fails.
    this.openedCategoryId = serviceId;
    ServiceFactory.createService(ApiService.class)
        .getServiceCategoryDetail(serviceId)
        .compose(new SchedulerTransformer())
        .subscribe(new ServiceCategorySubscriber(this, this));
  }

  @Override public void onOpenUrl(String url) {
    if (url.contains("getServiceList")) {
      // The whole URL is passed on as the id, and onRefresh later reuses it as it is.
      loadCategoryDetail(url);
    } else {
      ServiceDetailActivity.start(getActivity(), url);
    }
  }

  @Override Observable<HtmlResponse> requestInfo(String publishDate) {
    return ServiceFactory.createService(ApiService.class).getServiceCategoryInfo(publishDate);
  }

  @Override public void onRefresh() {
    if (!TextUtils.isEmpty(openedCategoryId)) {
      loadCategoryDetail(openedCategoryId);
    } else {
      super.onRefresh();
    }
  }
}
