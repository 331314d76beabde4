/*
 * Listener passed with each Weibo share request from WeiboShareTempActivity.sendMultiMessage. Its
 * no-argument and exception callbacks finish that activity. The Bundle callback builds a token
 * from the bundle and stores it through WeiboAuthStore under the application context.
 */
package com.pelnodor.share;

import android.os.Bundle;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

class ActivityAuthListener implements WeiboAuthListener {
    final WeiboShareTempActivity activity;

    ActivityAuthListener(WeiboShareTempActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        activity.finish();
    }

    @Override
    public void a(Bundle values) {
        Oauth2AccessToken newToken = Oauth2AccessToken.a(values);
        WeiboAuthStore.saveAuthToken(activity.getApplicationContext(), newToken);
    }

    @Override
    public void a(WeiboException e) {
        activity.finish();
    }

}
