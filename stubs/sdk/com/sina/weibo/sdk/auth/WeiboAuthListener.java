// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk.auth.WeiboAuthListener): a() cancel, a(Bundle) done, a(WeiboException) error.
// The SDK ships with shrunk member names; the stand-in keeps the names the app calls.
// Written from the app's callers; not the SDK's code.
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;

public interface WeiboAuthListener {
    void a();

    void a(Bundle values);

    void a(WeiboException e);
}
