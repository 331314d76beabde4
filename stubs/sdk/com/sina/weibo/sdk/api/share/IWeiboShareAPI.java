// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk.api.share.IWeiboShareAPI): a() Weibo installed, b() it supports the
// share API, c() register the app, a(Intent, f) hand Weibo's answer to f, a(Activity, request, ...) send.
// The SDK ships with shrunk member names; the stand-in keeps the names the app calls.
// Written from the app's callers; not the SDK's code.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public interface IWeiboShareAPI {
    boolean a();

    boolean b();

    boolean c();

    boolean a(Intent intent, f handler);

    boolean a(Activity activity, SendMultiMessageToWeiboRequest request, AuthInfo authInfo, String token,
              WeiboAuthListener listener);
}
