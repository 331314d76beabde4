/*
 * Stream step that turns a parameter map into the service detail request. It passes the map's
 * serviceid and type entries to getServiceDetail on a newly created ApiService, and the result
 * carries both HTML and phone data.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.http.response.HtmlPhoneNumberResponse;

import java.util.Map;

final class ServiceDetailRequest implements rx.functions.Func1 {
  final ServiceDetailFragment fragment;

  ServiceDetailRequest(ServiceDetailFragment fragment) {
    this.fragment = fragment;
  }

  public rx.Observable<HtmlPhoneNumberResponse> requestServiceDetail(Map<String, String> params) {
    // A missing key yields null from Map.get and is sent as is.
    return ServiceFactory.createService(ApiService.class)
        .getServiceDetail(params.get("serviceid"), params.get("type"));
  }

  @Override public Object call(Object o) {
    return requestServiceDetail((Map<String, String>) o);
  }
}
