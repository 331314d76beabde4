/*
 * Builds the payment as an Observable, running it on whatever scheduler the caller applies.
 */
package com.solrevex.moudle.pay.alipay;

import android.app.Activity;

import java.util.Map;

public class AlipayPayment {
    public static rx.Observable<AlipayResult> pay(Activity activity, Map<String, String> sortedParams, String sign) {
        // zip pairs the three single values and calls AlipayPayAction once on subscription,
        // emitting one AlipayResult.
        return rx.Observable.zip(rx.Observable.just(activity), rx.Observable.just(sortedParams), rx.Observable.just(sign), new AlipayPayAction()).asObservable();
    }
}
