/*
 * String key-value storage that web pages reach under the DataStorage namespace; both methods
 * carry JavascriptInterface, so page scripts can call them directly.
 */
package com.pelnodor.android.js.module;

import android.webkit.JavascriptInterface;

public interface DataStorage {

  String NAMESPACE = "DataStorage";

  /**
   * 通过key保存字符串值
   *
   * @param key 存储的键值
   * @param value 存储的字符串值
   */
  @JavascriptInterface
  void save(String key, String value);

  /**
   * 通过key 读取string类型的值
   *
   * @param key 存储的键值
   * @return key对应的字符串值
   */
  @JavascriptInterface
  String get(String key);
}
