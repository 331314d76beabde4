/*
 * Func1 that builds a prize detail request from intent arguments. It has side effects before the
 * request starts: it stores the "code" entry on the fragment and posts a GiveCodeEvent carrying
 * it.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.event.GiveCodeEvent;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.http.response.HtmlResponse;

import java.util.Map;

import de.greenrobot.event.EventBus;
import rx.Observable;
import rx.functions.Func1;

class MyWalletPrizeDetailRequestFunc implements Func1<Map<String, String>, Observable<HtmlResponse>> {

    final MyWalletDetailFragment fragment;
    final String token;

    MyWalletPrizeDetailRequestFunc(MyWalletDetailFragment fragment, String token) {
        this.fragment = fragment;
        this.token = token;
    }

    @Override
    public Observable<HtmlResponse> call(Map<String, String> intentArgs) {
        // For a map with prizeid "7" and code "abc", statusText becomes "abc". The event carries
        // "abc", and getPrizeDetail is called with the token, "7" and "abc". A missing key gives
        // null.
        fragment.statusText = intentArgs.get("code");
        EventBus.getDefault().post(new GiveCodeEvent(fragment.statusText));
        return ServiceFactory.createService(ApiService.class).getPrizeDetail(token, intentArgs.get("prizeid"), fragment.statusText);
    }
}
