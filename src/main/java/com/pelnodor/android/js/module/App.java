/*
 * Contract for the bridge that web pages reach under the App namespace: reading the login token,
 * checking login, scheduling a notification at a given time, and reporting the app version and
 * platform strings; AppModule implements it.
 */
package com.pelnodor.android.js.module;

public interface App {

  String NAMESPACE = "App";

  /**
   * 获取当前的token
   *
   * @return 未登录返回null，登录返回对应的token
   */
  String token();

  /**
   * 判断是否已登录
   *
   * @return Token值
   */
  String login();

  /**
   * Js脚本 控制在规定的某个时间显示 Notification
   *
   * @param msgObject 示例 { title:"通知展示", desc: "内容描述信息", url: "跳转链接（默认为空字符串）", timing:"时间戳", }
   */
  void showNotify(String msgObject);

  /**
   * APP当前版本号
   *
   * @return 版本号
   */
  String version();

  /**
   * @return 平台：Android/IOS
   */
  String platform();
}
