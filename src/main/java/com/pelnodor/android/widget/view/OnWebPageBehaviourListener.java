package com.pelnodor.android.widget.view;

/**
 * Callbacks from ZJWebView's clients. A true from shouldInterceptUrl stops onOpenUrl for that URL.
 */
public interface OnWebPageBehaviourListener {
    /**
     * 打开新的URL
     *
     * @param url
     */
    void onOpenUrl(String url);

    /**
     * 接收到标题
     *
     * @param title
     */
    void onTitleReceived(String title);

    /**
     * 拦截Url
     *
     * @param url
     * @return
     */
    boolean shouldInterceptUrl(String url);

    /**
     * 网页加载完成
     */
    void onPageFinished();
}
