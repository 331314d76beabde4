// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest): a = transaction, c = message.
// The SDK ships with shrunk member names; the stand-in keeps the names the app calls.
// Written from the app's callers; not the SDK's code.
package com.sina.weibo.sdk.api.share;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class SendMultiMessageToWeiboRequest {
    public String a;
    public WeiboMultiMessage c;
}
