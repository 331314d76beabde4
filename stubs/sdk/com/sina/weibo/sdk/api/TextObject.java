// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk.api.TextObject): a = action url, g = text.
// The SDK ships with shrunk member names; the stand-in keeps the names the app calls.
// Written from the app's callers; not the SDK's code.
package com.sina.weibo.sdk.api;

public class TextObject extends BaseMediaObject {
    public String a;
    public String g;
}
