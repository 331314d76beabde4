// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk.api.share.BaseResponse): b = error code (0 ok, 1 cancel, 2 fail).
// The SDK ships with shrunk member names; the stand-in keeps the names the app calls.
// Written from the app's callers; not the SDK's code.
package com.sina.weibo.sdk.api.share;

public class BaseResponse {
    public int b;
}
