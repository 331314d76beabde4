// Stand-in for the Sina Weibo SDK (com.sina.weibo.sdk.api.share.WeiboShareSDK): a(Context, appKey) makes the share API.
// There is no Weibo here: the API answers "installed" only when a package com.sina.weibo is on the device;
// a sent request is kept in SENT_REQUESTS (where a run or a test can read the message) and no answer is made
// up: Weibo's reply only comes through a(Intent, f), from an intent carrying the extra _weibo_resp_errcode.
// The SDK ships with shrunk member names; the stand-in keeps the names the app calls.
// Written from the app's callers; not the SDK's code.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

import java.util.ArrayList;
import java.util.List;

public class WeiboShareSDK {
    public static final List<SendMultiMessageToWeiboRequest> SENT_REQUESTS = new ArrayList<>();

    public static IWeiboShareAPI a(final Context context, final String appKey) {
        return new IWeiboShareAPI() {
            @Override
            public boolean a() {
                try {
                    context.getPackageManager().getPackageInfo("com.sina.weibo", 0);
                    return true;
                } catch (PackageManager.NameNotFoundException e) {
                    return false;
                }
            }

            @Override
            public boolean b() {
                return a();
            }

            @Override
            public boolean c() {
                return a();
            }

            @Override
            public boolean a(Intent intent, f handler) {
                if (intent == null || !intent.hasExtra("_weibo_resp_errcode")) {
                    return false;
                }
                BaseResponse response = new BaseResponse();
                response.b = intent.getIntExtra("_weibo_resp_errcode", 2);
                handler.a(response);
                return true;
            }

            @Override
            public boolean a(Activity activity, SendMultiMessageToWeiboRequest request, AuthInfo authInfo,
                             String token, WeiboAuthListener listener) {
                if (!a()) {
                    return false;
                }
                SENT_REQUESTS.add(request);
                return true;
            }
        };
    }
}
