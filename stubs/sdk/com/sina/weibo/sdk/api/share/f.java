// Stand-in for the Sina Weibo SDK (the response handler com.sina.weibo.sdk.api.share.f): a(BaseResponse) hears Weibo's answer.
// The SDK ships with shrunk member names; the stand-in keeps the names the app calls.
// Written from the app's callers; not the SDK's code.
package com.sina.weibo.sdk.api.share;

public interface f {
    void a(BaseResponse response);
}
