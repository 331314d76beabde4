/*
 * Chrome client for ZJWebView. It passes received page titles to the view's behaviourListener and
 * shows JavaScript alerts as app messages instead of dialogs. Prompt, confirm, before-unload,
 * progress and custom-view events keep the default behaviour.
 */
package com.pelnodor.android.widget.view;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.pelnodor.android.App;

class ZJWebChromeClient extends WebChromeClient {

    final ZJWebView zjWebView;

    ZJWebChromeClient(ZJWebView this$0) {
        zjWebView = this$0;
    }

    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
    }

    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // The title is dropped when no listener is set.
        if (zjWebView.behaviourListener != null) {
            zjWebView.behaviourListener.onTitleReceived(title);
        }
    }

    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        return super.onJsPrompt(view, url, message, defaultValue, result);
    }

    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return super.onJsConfirm(view, url, message, result);
    }

    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Empty or null alert text shows nothing, but the alert is still confirmed and true is
        // returned. The page script therefore continues, and WebView shows no dialog of its own.
        if (!TextUtils.isEmpty(message)) {
            App.showMessage(message);
        }
        result.confirm();
        return true;
    }

    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        return super.onJsBeforeUnload(view, url, message, result);
    }

    public void onShowCustomView(View view, CustomViewCallback callback) {
        super.onShowCustomView(view, callback);
        Log.d("#### onShowCustomView", callback.getClass().toString());
    }
}
