/*
 * Drives WeiboShareTempActivity once SinaSsoAuthenticator reports back, and logs each stage
 * through ShareApp.logInfo.
 */
package com.pelnodor.share;

class WeiboAuthCallback implements SsoAuthCallback {

    final WeiboShareTempActivity activity;

    WeiboAuthCallback(WeiboShareTempActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAuthStart() {
        ShareApp.logInfo("开始授权");
    }

    @Override
    public void onAuthResult(boolean success) {
        // Only success sends the message. Failure and cancel both finish the activity.
        if (success) {
            ShareApp.logInfo("授权成功 -- 进行分享");
            // Reads the token back from WeiboAuthStore, where SinaSsoAuthenticator saved it just
            // before reporting success, so the send uses the new token.
            activity.accessToken = WeiboAuthStore.loadAuthToken(activity.getApplicationContext()).c();
            activity.sendMultiMessage();
        } else {
            ShareApp.logInfo("授权失败");
            activity.finish();
        }
    }

    @Override
    public void onAuthCancel() {
        ShareApp.logInfo("授权取消");
        activity.finish();
    }

}
