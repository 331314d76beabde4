/*
 * Turns each tick of a Long stream into a new pay-result query for the fragment's bill and a fixed
 * order id, so a timer can poll the payment status.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.http.response.HtmlResponse;

import rx.Observable;
import rx.functions.Func1;

class PayResultFunc implements Func1<Long, Observable<HtmlResponse>> {
    final FeePayInfoFragment fragment;
    final String orderId;


    PayResultFunc(FeePayInfoFragment fragment, String orderId) {
        this.fragment = fragment;
        this.orderId = orderId;
    }

    public Observable<HtmlResponse> queryResult(Long time) {
        // billId is read from the fragment on every call, so the current value is used each time;
        // the tick itself is ignored.
        return ServiceFactory.createService(ApiService.class).queryPayResult(fragment.billId, orderId);
    }


    @Override
    public Observable<HtmlResponse> call(Long aLong) {
        return queryResult(aLong);
    }
}
