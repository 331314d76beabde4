/*
 * Chooses which fee request to make from an incoming string. "0" asks for pay info; any other
 * value posts a sticky title event carrying that value and asks for pay content. Both requests use
 * the pay type given at construction.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.event.ShowFeeTitleEvent;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.http.response.HtmlResponse;

import de.greenrobot.event.EventBus;
import rx.Observable;
import rx.functions.Func1;

class FeePayContentFunc implements Func1<String, Observable<HtmlResponse>> {
    final FeeFragment fragment;
    final String payType;

    FeePayContentFunc(FeeFragment fragment, String payType) {
        this.fragment = fragment;
        this.payType = payType;
    }


    @Override
    public Observable<HtmlResponse> call(String s) {
        Observable<HtmlResponse> onservable = null;
        // Because the comparison is written as "0".equals(s), a null s does not throw and takes
        // the pay-content branch.
        if ("0".equals(s)) {
            onservable = ServiceFactory.createService(ApiService.class).getPayInfo(payType);
        } else {
            // The event is sticky, so a title view that subscribes later still receives the value.
            EventBus.getDefault().postSticky(new ShowFeeTitleEvent(s));
            onservable = ServiceFactory.createService(ApiService.class).getPayContent(payType);
        }
        return onservable;
    }
}
