/*
 * Func1 that turns a house id string into the Observable of HtmlResponse returned by
 * ApiService.getHouseDetailById.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.http.response.HtmlResponse;

import rx.Observable;
import rx.functions.Func1;

class HouseDetailRequestFunc implements Func1<String, Observable<HtmlResponse>> {
    final HouseDetailFragment fragment;

    HouseDetailRequestFunc(HouseDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Observable<HtmlResponse> call(String s) {
        // The argument is passed unchanged as the id, and ServiceFactory.createService is called
        // again on every invocation, so no service instance is kept here.
        return ServiceFactory.createService(ApiService.class).getHouseDetailById(s);
    }
}
