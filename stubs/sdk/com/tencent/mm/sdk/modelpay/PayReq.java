// Stand-in for the WeChat open SDK (com.tencent.mm.sdk.modelpay.PayReq): the WeChat Pay order the app builds.
// Written from the app's callers; not the SDK's code.
package com.tencent.mm.sdk.modelpay;

import com.tencent.mm.sdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
}
