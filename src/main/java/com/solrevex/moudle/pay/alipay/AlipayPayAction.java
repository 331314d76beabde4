/*
 * Runs one Alipay payment. It turns the parameters into a URL-encoded query, appends the
 * URL-encoded signature as sign, passes the string to PayTask.payV2, and wraps the returned map in
 * AlipayResult.
 */
package com.solrevex.moudle.pay.alipay;

import android.app.Activity;

import rx.functions.Func3;

import com.alipay.sdk.app.PayTask;
import com.solrevex.moudle.pay.alipay.query.QueryStringBuilder;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;

final class AlipayPayAction implements Func3<Activity, Map<String, String>, String, AlipayResult> {
    @Override
    public AlipayResult call(Activity activity, Map<String, String> sortedParams, String sign) {
        PayTask alipay = new PayTask(activity);
        // The parameter order of the map is kept in the query, so the caller's sorted map decides
        // the order of the fields.
        String orderInfo = QueryStringBuilder.buildQuery(sortedParams);
        String encodedSign = null;
        try {
            encodedSign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        orderInfo += "&sign=" + encodedSign;
        // payV2 is a blocking call, so call() must not run on the main thread.
        Map<String, String> result = alipay.payV2(orderInfo, true);
        return new AlipayResult(result);
    }
}
