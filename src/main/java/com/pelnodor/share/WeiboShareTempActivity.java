/*
 * Short-lived activity that carries a Weibo share from ShareHelper to the Weibo SDK. launch puts
 * the WeiboMultiMessage into a bundle extra. onCreate checks the SDK through shareApi and takes
 * that bundle from saved state or from the intent. It then either uses a stored token or starts
 * sign-on through SinaSsoAuthenticator, whose WeiboAuthCallback later calls sendMultiMessage.
 * messageBundle, accessToken and authInfo carry state between these steps, and the SDK reply
 * arrives in a(BaseResponse), which finishes the activity.
 */
package com.pelnodor.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.pelnodor.android.R;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.api.share.f;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;

public class WeiboShareTempActivity extends Activity implements f {

    /**
     * Used both to create shareApi and to build authInfo.
     */
    String appKey = "YOUR_WEIBO_APP_KEY";
    IWeiboShareAPI shareApi;
    AuthInfo authInfo;
    String accessToken;

    SinaSsoAuthenticator ssoHandler;
    Bundle messageBundle;


    /**
     * FLAG_ACTIVITY_NEW_TASK allows the start from a non-Activity context such as the application.
     */
    public static void launch(Context context, WeiboMultiMessage share) {
        Bundle bundle = new Bundle();
        // The message travels only as the bundle written by share.a, under the same key that
        // onCreate and onSaveInstanceState use.
        bundle.putBundle("EXTRA_MESSAGE_BUNDLE", share.a(new Bundle()));
        Intent intent = new Intent(context, WeiboShareTempActivity.class);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void startSsoAuth(AuthInfo info) {
        ssoHandler = new SinaSsoAuthenticator(this, info);
        ssoHandler.startAuth(new WeiboAuthCallback(this));
    }

    /**
     * Starts SSO authorization when no valid stored token exists.
     *
     * @return true if authorization was started, false if a stored token is used
     */
    private boolean authorizeIfNeeded() {
        authInfo = new AuthInfo(this, appKey, "http://sns.whalecloud.com/sina2/callback",
                "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write");

        Oauth2AccessToken accessToken = WeiboAuthStore.loadAuthToken(this.getApplicationContext());
        boolean showProgress = false;
        // A null token, or one failing its a() check, starts sign-on. The send then waits for
        // WeiboAuthCallback instead of happening in onCreate.
        if (accessToken == null || !accessToken.a()) {
            showProgress = true;
            startSsoAuth(authInfo);
        } else {
            this.accessToken = accessToken.c();
        }
        return showProgress;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Non-null only after startSsoAuth, so results that arrive without a sign-on in progress
        // are ignored here.
        if (ssoHandler != null) {
            ssoHandler.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shareApi = WeiboShareSDK.a(this, appKey);
        // If either shareApi check fails, a toast is shown and the activity closes before any
        // bundle is read.
        if (!shareApi.a() || !shareApi.b()) {
            Toast.makeText(this, R.string.info_uninstall_sina_app, Toast.LENGTH_SHORT).show();
            this.finish();
        } else {
            // On recreation the message comes from saved state, and the current intent is handed
            // to shareApi with this activity as the response handler.
            if (savedInstanceState != null) {
                messageBundle = savedInstanceState.getBundle("EXTRA_MESSAGE_BUNDLE");
                shareApi.a(getIntent(), this);
            } else {
                // A fresh start without the message extra closes at once, since there is nothing
                // to send.
                if (!getIntent().hasExtra("EXTRA_MESSAGE_BUNDLE")) {
                    finish();
                    return;
                }
                messageBundle = getIntent().getBundleExtra("EXTRA_MESSAGE_BUNDLE");
                shareApi.c();
            }
            // A false result means a stored token was copied into accessToken, so the message can
            // be sent right away.
            if (!authorizeIfNeeded()) {
                sendMultiMessage();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ssoHandler = null;
        shareApi = null;
    }

    @Override
    public void onNewIntent(Intent intent) {
        // If shareApi does not accept the new intent, a fixed toast is shown and the activity
        // finishes.
        if (!shareApi.a(intent, this)) {
            ShareApp.showMessage("onNewIntent 失败");
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the launch key so the savedInstanceState branch of onCreate finds it.
        outState.putBundle("EXTRA_MESSAGE_BUNDLE", messageBundle);
    }


    /**
     * Rebuilds the message from messageBundle and sends it with a time-based id, authInfo and the
     * current accessToken. ActivityAuthListener receives the auth callbacks of this request.
     */
    final void sendMultiMessage() {
        WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
        weiboMessage.b(messageBundle);
        SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
        request.a = ShareHelper.makeUniqueId(null);
        request.c = weiboMessage;
        shareApi.a(this, request, authInfo, accessToken, new ActivityAuthListener(this));
    }

    @Override
    public void a(BaseResponse baseResp) {
        // Codes 0, 1 and 2 each show their own toast, and only 0 posts a ShareEvent. Any other
        // code shows nothing, but the activity finishes in every case.
        switch (baseResp.b) {
            case 0:
                ShareApp.showMessage(getString(R.string.info_wx_errcode_success));
                ShareHelper.postShareEvent();
                break;
            case 1:
                ShareApp.showMessage(getString(R.string.info_wx_errcode_cancel));
                break;
            case 2:
                ShareApp.showMessage(getString(R.string.info_wx_errcode_fail));
                break;
        }
        finish();
    }

}
