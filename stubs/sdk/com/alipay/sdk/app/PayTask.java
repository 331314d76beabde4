// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask). There is no Alipay here: payV2 keeps the order
// string in LAST_ORDER_INFO (where a run or a test can read it) and answers unpaid: resultStatus RESULT_STATUS,
// which is "6001" (the user left the payment) unless a test sets another value itself.
// Written from the app's callers; not the SDK's code.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public static volatile String LAST_ORDER_INFO;
    public static volatile String RESULT_STATUS = "6001";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        LAST_ORDER_INFO = orderInfo;
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", RESULT_STATUS);
        result.put("result", "");
        result.put("memo", "9000".equals(RESULT_STATUS) ? "" : "用户取消");
        return result;
    }
}
