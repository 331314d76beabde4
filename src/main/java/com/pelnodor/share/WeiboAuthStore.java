/*
 * Persists a Weibo access token as three SharedPreferences entries (uid, access_token and
 * expires_in) in the com_weibo_sdk_android file, and rebuilds a token object from them. With a
 * null context, loadAuthToken returns null and saveAuthToken returns without writing.
 */
package com.pelnodor.share;

import android.content.Context;
import android.content.SharedPreferences;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;

public class WeiboAuthStore {
    public static Oauth2AccessToken loadAuthToken(Context context) {
        if (context == null) {
            return null;
        }

        // Missing entries load as empty strings and 0, so a token that was never saved still comes
        // back as a non-null object.
        Oauth2AccessToken accessToken = new Oauth2AccessToken();
        SharedPreferences pref =
                context.getSharedPreferences("com_weibo_sdk_android", Context.MODE_APPEND);
        accessToken.a(pref.getString("uid", ""));
        accessToken.b(pref.getString("access_token", ""));
        accessToken.a(pref.getLong("expires_in", 0));
        return accessToken;
    }

    public static void saveAuthToken(Context context, Oauth2AccessToken accessToken) {
        if ((context == null) || (accessToken == null)) {
            return;
        }

        SharedPreferences.Editor editor =
                context.getSharedPreferences("com_weibo_sdk_android", Context.MODE_APPEND).edit();
        editor.putString("uid", accessToken.b());
        editor.putString("access_token", accessToken.c());
        editor.putLong("expires_in", accessToken.d());
        editor.commit();
    }
}
