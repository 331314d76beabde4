// Stand-in for the WeChat open SDK (com.tencent.mm.sdk.modelbase.BaseResp): an answer from WeChat, built by IWXAPI.handleIntent from
// the intent WeChat would send back. Written from the app's callers; not the SDK's code.
package com.tencent.mm.sdk.modelbase;

public class BaseResp {
    public int errCode;
    public String errStr;
    public String transaction;

    public static class ErrCode {
        public static final int ERR_OK = 0;
        public static final int ERR_USER_CANCEL = -2;
    }
}
