/*
 * Backs the DataStorage bridge with the js_data_pref store via SharedPrefsUtils, keeping page data
 * apart from other preferences. The key "account" is reserved: get answers it from AccountPrefs as
 * Gson JSON instead of from the store.
 */
package com.pelnodor.android.js.module.impl;

import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.pelnodor.android.App;
import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.exception.ApiException;
import com.pelnodor.android.js.module.DataStorage;
import com.pelnodor.android.router.SharedPrefsUtils;

public class DataStorageModule implements DataStorage {

  private static final String PREF_NAME = "js_data_pref";

  public String getNameSpace() {
    return NAMESPACE;
  }

  public void release() {
  }

  @JavascriptInterface
  @Override
  public void save(String key, String value) {
    SharedPrefsUtils.putString(App.getApp(), PREF_NAME, key, value);
  }

  @JavascriptInterface
  @Override
  public String get(String key) {
    String value;
    // A value saved under "account" is still written to the store but is not returned here. If the
    // account lookup throws, the page gets "{}".
    if ("account".equals(key)) {
      value = "{}";
      try {
        value = new Gson().toJson(AccountPrefs.getInstance().getAccount());
      } catch (ApiException ignore) {
      }
    } else {
      value = SharedPrefsUtils.getString(App.getApp(), PREF_NAME, key);
    }
    return value;
  }
}
