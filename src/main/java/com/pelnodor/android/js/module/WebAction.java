/*
 * Contract for actions a web page asks of its hosting screen under the WebAction namespace, from
 * opening pages, sharing and detail navigation to title bar setup, dialogs, calls, payment and
 * lifecycle callbacks. Unlike DataStorage and Http, this interface puts no JavascriptInterface
 * annotation on its methods, so an implementation has to add it on each method itself, as
 * AppModule does for App.
 */
package com.pelnodor.android.js.module;

public interface WebAction {

  String NAMESPACE = "WebAction";

  /**
   * Accepted values for the mode argument of open(url, mode): reuse the current page, open a new
   * one, or hand the link to the system.
   */
  String OPTIONAL_MODE_SELF = "self";
  String OPTIONAL_MODE_NEW = "new";
  String OPTIONAL_MODE_SYSTEM = "system";

  /**
   * 从app打开指定网页(无其他操作)
   *
   * @param url 网页地址
   */
  void open(String url);

  /**
   * 从app打开指定网页
   *
   * @param url 网页地址(optional:mode 表示是否重复打开一个页面 self/new/系统模块system )
   * @param mode 模块
   */
  void open(String url, String mode);

  /**
   * 分享某个资源
   *
   * @param title 标题
   * @param desc 描述
   * @param imgUrl 图片地址
   */
  void share(String title, String desc, String imgUrl);

  /**
   * 前往对应的评论模块
   *
   * @param categoryId 主键ID
   */
  void showDetail(String categoryId);

  /**
   * 前往对应的mode（优先）或者前往对应的评论模块
   *
   * @param categoryId 评论模块/
   * @param mode 具体操作
   */
  void showDetail(String categoryId, String mode);

  /**
   * 调用app 回调设置app消息数
   *
   * @param count 消息个数
   */
  void titleBadge(String count);

  /**
   * 配置标题栏
   *
   * @param navigateStatus 标题栏配置
   */
  void titleConfig(String navigateStatus);

  /**
   * 关闭目前的活动
   */
  void close();

  /**
   * 打开IM面板
   */
  void showIMBoard(String tradeId);

  /**
   * 无标题的提示
   *
   * @param message 提示内容
   */
  void showToast(String message);

  /**
   * 加载动画展示
   */
  void showLoading();

  /**
   * 关闭加载动画展示
   */
  void dismissLoading();

  /**
   * 打电话
   *
   * @param phone 电话号码
   */
  void tel(String phone);

  /**
   * 付款
   *
   * @param orderInfo 订单信息
   * @param mode 支付模式
   * @param callback 支付回调
   */
  void pay(String orderInfo, String mode, String callback);

  /**
   * 注册页面生命周期
   *
   * @param callback 页面状态的回调
   */
  void registerPageStatus(String callback);
}
