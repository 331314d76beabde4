/*
 * Runs Weibo single sign-on for an activity and turns the SDK's listener callbacks into
 * SsoAuthCallback calls. startAuth stores the callback, reports the start and hands this object to
 * the SsoHandler. The owning activity forwards onActivityResult through handleActivityResult to
 * that handler. A token from the result bundle that passes its a() check is saved through
 * WeiboAuthStore and reported as success. Any other result, and the exception callback, report
 * failure, while the no-argument callback reports cancel.
 */
package com.pelnodor.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.exception.WeiboException;

public class SinaSsoAuthenticator implements WeiboAuthListener {

    private Activity activity;
    private SsoHandler ssoHandler;

    /**
     * Null until startAuth runs, which is why each callback checks it before use.
     */
    private SsoAuthCallback callback;

    public SinaSsoAuthenticator(Activity activity, AuthInfo authInfo) {
        this.activity = activity;
        ssoHandler = new SsoHandler(activity, authInfo);
    }

    @Override
    public void a() {
        if (callback != null) {
            callback.onAuthCancel();
        }
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (null != ssoHandler) {
            ssoHandler.a(requestCode, resultCode, data);
        }
    }

    @Override
    public void a(Bundle bundle) {
        Oauth2AccessToken accessToken = Oauth2AccessToken.a(bundle);
        if (accessToken.a()) {
            Log.d("SinaSsoAuth", "access token obtained");
            WeiboAuthStore.saveAuthToken(getActivity(), accessToken);
            if (callback != null) {
                callback.onAuthResult(true);
            }
        } else {
            // On failure, whether a code entry is present only changes the log text; the callback
            // is told failure either way.
            String code = bundle.getString("code");

            String message = "access token Failed";
            if (!TextUtils.isEmpty(code)) {
                message = message + "\nObtained the code";
            }
            Log.d("SinaSsoAuth", message);

            if (callback != null) {
                callback.onAuthResult(false);
            }
        }
    }

    @Override
    public void a(WeiboException e) {
        if (callback != null) {
            callback.onAuthResult(false);
        }
    }

    /**
     * callback must be non-null, because onAuthStart is called on it directly. A later call
     * replaces the earlier callback.
     */
    public void startAuth(SsoAuthCallback callback) {
        this.callback = callback;
        this.callback.onAuthStart();
        ssoHandler.a(this);
    }

    public Context getActivity() {
        return activity;
    }
}
