/*
 * Gson form of a signed payment request: parameters plus signature.
 */
package com.solrevex.moudle.pay.alipay;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class AlipayRequest {
    @SerializedName("params")
    public HashMap<String, String> params;

    @SerializedName("sign")
    public String sign;

    /**
     * Copies params into a TreeMap so keys come out in ascending order, e.g. app_id before method;
     * a null params throws NullPointerException.
     */
    public Map<String, String> getSortedParams() {
        return new TreeMap<>(this.params);
    }
}
