/*
 * Network contract for web pages under the Http namespace, covering GET, POST with JSON params,
 * and file upload. Each method takes the name of a page function and reports the response by
 * calling that function, not by returning it.
 */
package com.pelnodor.android.js.module;

import android.webkit.JavascriptInterface;

public interface Http {

  String NAMESPACE = "Http";

  /**
   * GET网络请求
   *
   * @param url 请求的url
   * @param callback 回调方法
   */
  @JavascriptInterface
  void get(String url, String callback);

  /**
   * POST网络请求
   *
   * @param url 请求的url
   * @param params 请求的参数，格式：JsonObject(字段名，字段值);
   * @param callback 回调方法
   */
  @JavascriptInterface
  void post(String url, String params, String callback);

  /**
   * 文件上传
   *
   * @param url 请求URL
   * @param params Json参数
   * @param filePath 文件地址
   * @param callback 回调方法
   */
  @JavascriptInterface
  void uploadFile(String url, String params, String filePath, String callback);
}
