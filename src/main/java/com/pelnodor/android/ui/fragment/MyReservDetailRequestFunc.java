/*
 * Func1 that requests reservation detail html from ApiService.getReservDetail, using the token
 * given at construction and two entries of the intent argument map.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.http.response.HtmlResponse;

import java.util.Map;

import rx.Observable;
import rx.functions.Func1;

class MyReservDetailRequestFunc implements Func1<Map<String, String>, Observable<HtmlResponse>> {
    final MyReservDetailFragment fragment;
    final String token;

    MyReservDetailRequestFunc(MyReservDetailFragment fragment, String token) {
        this.fragment = fragment;
        this.token = token;
    }

    @Override
    public Observable<HtmlResponse> call(Map<String, String> intentArgs) {
        // Keys "reservid" and "type" are looked up by exact name. A missing key yields null from
        // Map.get, and that null is passed on to the request.
        return ServiceFactory.createService(ApiService.class).getReservDetail(token, intentArgs.get("reservid"), intentArgs.get("type"));
    }
}
