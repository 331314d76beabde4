/*
 * Implements the Http bridge, reporting every result by building a javascript: call to the page
 * function named in callback and passing it to the ScriptCallback. get and post use the HttpApi
 * service from ServiceFactory on RxJava's io scheduler, while uploadFile runs a blocking loopj
 * SyncHttpClient on the calling thread. All three route their success and error payloads through
 * invokeCallback, which decides how the text is embedded. After release, mCallback is null and
 * late results are dropped.
 */
package com.pelnodor.android.js.module.impl;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import cz.msebera.android.httpclient.Header;

import rx.Subscriber;
import rx.schedulers.Schedulers;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.SyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;
import com.pelnodor.android.App;
import com.pelnodor.android.http.HttpApi;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.js.ScriptCallback;
import com.pelnodor.android.js.module.Http;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;

import mabeijianxi.camera.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpModule implements Http {

  private ScriptCallback mCallback;
  /**
   * Bound to the main looper; release removes its pending callbacks and messages before dropping
   * it.
   */
  private Handler mWebViewThreadHandler;

  public HttpModule(ScriptCallback callback) {
    mCallback = callback;
    mWebViewThreadHandler = new Handler(Looper.getMainLooper());
  }

  public String getNameSpace() {
    return NAMESPACE;
  }

  /**
   * Call once the page is gone, so requests still in flight reach a null mCallback and are
   * ignored. Call it at most once, since a second call dereferences the nulled handler.
   */
  public void release() {
    mCallback = null;
    mWebViewThreadHandler.removeCallbacksAndMessages(null);
    mWebViewThreadHandler = null;
  }

  /**
   * Embeds data as the argument of the named page function. Empty or null data becomes {}, text
   * wrapped in braces or brackets goes in raw as a literal, and anything else is quoted. Example:
   * callback cb with data ok gives javascript:cb("ok"), and with {a:1} gives javascript:cb({a:1}).
   */
  final void invokeCallback(String callback, String data) {
    if (mCallback != null) {
      String suffix;
      if (TextUtils.isEmpty(data)) {
        suffix = "{}";
      } else if (data.startsWith("{") && data.endsWith("}")) {
        suffix = data;
      }else  if(data.startsWith("[") && data.endsWith("]")){
        suffix = data;
      }
      else {
        // JSONObject.quote escapes quotes and control characters, so plain text such as an HTML
        // error page stays a valid JS string.
        suffix = JSONObject.quote(data);
      }
      // 支付宝支付回调：去掉data中的result字段
      if ("httpAlipayPayCallback".equals(callback)) {
        try {
          JSONObject jsonObject = new JSONObject(data);
          JSONObject jsonData = jsonObject.optJSONObject("data");
          if (jsonData != null) {
            jsonData.remove("result");
          }
          suffix = jsonObject.toString();
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }
      String script = String.format("%s%s(%s)", "javascript:", callback, suffix);
      mCallback.evaluate(script);
    }
  }

  @JavascriptInterface
  @Override
  public void get(final String url, final String callback) {
    HttpApi api = ServiceFactory.createService(HttpApi.class);
    // Both subscribeOn and observeOn use io, so onNext, onError and therefore evaluate run on an
    // io thread; any switch to the WebView's thread is left to the ScriptCallback.
    api.doGet(url).subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io()).subscribe(new Subscriber<String>() {
      @Override
      public void onCompleted() {
      }

      @Override
      public void onError(Throwable e) {
        String message = "网络请求失败";
        // Falls back to the fixed message when the throwable or its message is null or empty.
        if (!(e == null || TextUtils.isEmpty(e.getMessage()))) {
          message = e.getMessage();
        }
        // The payload is a JS object literal with unquoted keys rather than strict JSON; because
        // it starts and ends with braces, invokeCallback inserts it raw and the page gets an
        // object with state -1.
        invokeCallback(callback, String.format("{state:-1, message:%s}", JSONObject.quote(message)));
      }

      @Override
      public void onNext(String result) {
        invokeCallback(callback, result);
      }
    });
  }

  @JavascriptInterface
  @Override
  public void post(final String url, String params, final String callback) {
    HashMap<String, String> p = null;
    try {
      // params must be a flat JSON object whose values map to strings, which Gson reads into a
      // HashMap; a parse failure sends an error object to the page.
      p = new Gson().fromJson(params, new TypeToken<HashMap<String, String>>() {
      }.getType());
    } catch (Exception e) {
      invokeCallback(callback, String.format("{state:-1, message:'%s'}", "参数解析异常"));
    }
    HttpApi api = ServiceFactory.createService(HttpApi.class);
    api.doPost(url, p).subscribeOn(Schedulers.io())
        .observeOn(Schedulers.io()).subscribe(new Subscriber<String>() {
      @Override
      public void onCompleted() {
      }

      @Override
      public void onError(Throwable e) {
        String message = "网络请求失败";
        if (!(e == null || TextUtils.isEmpty(e.getMessage()))) {
          message = e.getMessage();
        }
        invokeCallback(callback, String.format("{state:-1, message:%s}", JSONObject.quote(message)));
      }

      @Override
      public void onNext(String result) {
        invokeCallback(callback, result);
      }
    });
  }

  @JavascriptInterface
  @Override
  public void uploadFile(String url, String params, String filePath, final String callback) {
    try {
      // SyncHttpClient blocks until the exchange ends, so the handler below runs on this thread
      // before post returns.
      SyncHttpClient requestParams = new SyncHttpClient();
      // unlike the app's OkHttp clients, loopj's client does not read the system HTTP proxy: hand it the same one
      if (System.getProperty("http.proxyHost") != null)
        requestParams.setProxy(System.getProperty("http.proxyHost"), Integer.getInteger("http.proxyPort", 80));
      // Every top-level key of params goes out as an HTTP header, not a form field, with optString
      // turning non-string values into text; empty params adds none.
      if (!TextUtils.isEmpty(params)) {
        JSONObject jsonObject = new JSONObject(params);
        Iterator<String> it = jsonObject.keys();
        while (it.hasNext()) {
          String key = it.next();
          Log.d(">>> H", key + " => " + jsonObject.optString(key));
          requestParams.addHeader(key, jsonObject.optString(key));
        }
      }
      RequestParams fileParams = new RequestParams();
      File file = new File(filePath);
      // The file part is named after the file itself, so /sdcard/a.png becomes part a.png, and it
      // always declares image/jpg whatever the content.
      fileParams.put(file.getName(), file, "image/jpg");

      requestParams.post(App.getApp(), url, fileParams, new TextHttpResponseHandler() {
        @Override
        public void onSuccess(int i, Header[] headers, String s) {
          Log.d(">>>", "onSuccess  " + i + "  " + s);
          invokeCallback(callback, s);
        }

        @Override
        public void onFailure(int i, Header[] headers, String s, Throwable throwable) {
          Log.d(">>>", "onFailure  " + i + "  " + s);
          // The failure payload carries the HTTP status as code and the quoted body; a null body
          // quotes to an empty string.
          invokeCallback(callback, String.format("{code:%s, message:%s}", i, JSONObject.quote(s)));
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
      // Reached on malformed params JSON or when building the request fails, such as
      // RequestParams.put rejecting a missing file; the page then gets an object holding only a
      // message.
      invokeCallback(callback, String.format("{message:'%s'}", "参数解析异常"));
    }

  }

}
