package com.solrevex.moudle.pay.alipay;

import android.app.Activity;

import java.util.Map;

public class AlipayPayment {
    /**
     * AlipayPayAction receives the three inputs in this order: activity, params, sign.
     * sortedParams should already be in the order to send, because buildQuery keeps the map's
     * iteration order.
     */
    public static c.c_2<AlipayResult> pay(Activity activity, Map<String, String> sortedParams, String sign) {
        return c.c_2.a(c.c_2.a(activity), c.c_2.a(sortedParams), c.c_2.a(sign), new AlipayPayAction()).d();
    }
}
