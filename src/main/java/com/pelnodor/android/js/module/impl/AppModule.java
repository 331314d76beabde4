/*
 * Implements the App bridge, reading the token of the stored account from AccountPrefs and
 * scheduling notifications through NotificationReceiver. token and login read the same value but
 * differ on failure: token swallows the ApiException, while login passes it to the NetworkBehavior
 * given at construction. Both return null when the account lookup throws.
 */
package com.pelnodor.android.js.module.impl;

import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.exception.ApiException;
import com.pelnodor.android.http.NetworkBehavior;
import com.pelnodor.android.js.module.App;
import com.pelnodor.android.service.NotificationReceiver;

import org.json.JSONException;
import org.json.JSONObject;

public class AppModule implements App {

  /**
   * Receives the ApiException raised in login, so the host can react when no account is available.
   */
  private NetworkBehavior mNetworkBehavior;

  public AppModule(NetworkBehavior behavior) {
    mNetworkBehavior = behavior;
  }

  public String getNameSpace() {
    return NAMESPACE;
  }

  public void release() {

  }

  @JavascriptInterface
  @Override
  public String token() {
    String token = null;
    try {
      token = AccountPrefs.getInstance().getAccount().getToken();
    } catch (ApiException ignore) {
    }
    return token;
  }

  @JavascriptInterface
  @Override
  public String login() {
    String token = null;
    try {
      token = AccountPrefs.getInstance().getAccount().getToken();
    } catch (ApiException e) {
      mNetworkBehavior.onError(e);
    }
    return token;
  }

  @JavascriptInterface
  @Override
  public void showNotify(String msgObject) {
    try {
      // Malformed JSON only prints a stack trace, so nothing is scheduled and the page receives no
      // signal.
      JSONObject jsonObject = new JSONObject(msgObject);
      String title = jsonObject.optString("title");
      String desc = jsonObject.optString("desc");
      String url = jsonObject.optString("url");
      // optLong yields 0 when timing is absent or not numeric, and that value goes unchanged to
      // scheduleNotification.
      long timing = jsonObject.optLong("timing");
      // Only title, desc and url go into the bundle; timing travels as a separate argument.
      Bundle bundle = new Bundle(3);
      bundle.putString("title", title);
      bundle.putString("desc", desc);
      bundle.putString("url", url);
      NotificationReceiver.scheduleNotification(com.pelnodor.android.App.getApp(), bundle, timing);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @JavascriptInterface
  @Override
  public String version() {
    return "2.2.1";
  }

  @JavascriptInterface
  @Override
  public String platform() {
    return "Android";
  }
}
