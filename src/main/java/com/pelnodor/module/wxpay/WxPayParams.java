/*
 * Gson model of the payment parameters JSON. The annotations map its lowercase keys, such as
 * "package" and "noncestr", to these fields, which WxPayHelper copies into a PayReq.
 */
package com.pelnodor.module.wxpay;

import com.google.gson.annotations.SerializedName;

public class WxPayParams {
    @SerializedName("partnerid")
    public String partnerId;

    @SerializedName("prepayid")
    public String prepayId;

    @SerializedName("package")
    public String packageValue;

    @SerializedName("noncestr")
    public String nonceStr;

    @SerializedName("timestamp")
    public long timestamp;

    @SerializedName("sign")
    public String sign;

}
