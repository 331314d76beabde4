// Stand-in for the WeChat open SDK (com.tencent.mm.sdk.modelbase.BaseReq): a request the app hands to IWXAPI.sendReq.
// Written from the app's callers; not the SDK's code.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
    public String transaction;
}
