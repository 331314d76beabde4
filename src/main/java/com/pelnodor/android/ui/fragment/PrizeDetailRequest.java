/*
 * Stream step that turns a parameter map into the prize detail request by reading its activityid
 * and prizeid entries and calling getYaoPrizeDetail on a newly created ApiService.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.http.response.HtmlResponse;

import java.util.Map;

final class PrizeDetailRequest implements rx.functions.Func1 {
  final PrizeDetailFragment fragment;

  PrizeDetailRequest(PrizeDetailFragment fragment) {
    this.fragment = fragment;
  }

  public rx.Observable<HtmlResponse> requestPrizeDetail(Map<String, String> params) {
    // A key missing from the map gives null from Map.get, and that null is passed to the service
    // unchanged.
    return ServiceFactory.createService(ApiService.class)
        .getYaoPrizeDetail(params.get("activityid"), params.get("prizeid"));
  }

  @Override public Object call(Object o) {
    return requestPrizeDetail((Map<String, String>) o);
  }
}
