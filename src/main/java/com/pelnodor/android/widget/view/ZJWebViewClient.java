package com.pelnodor.android.widget.view;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.squareup.okhttp.HttpUrl;
import com.pelnodor.android.App;
import com.pelnodor.android.R;
import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.http.ApiUrls;

class ZJWebViewClient extends WebViewClient {

    final ZJWebView zjWebView;

    ZJWebViewClient(ZJWebView this$0) {
        zjWebView = this$0;
    }

    /**
     * True only when ApiUrls.baseUrl parses to non-null and the hosts of both match, ignoring
     * case.
     */
    private boolean isApiHost(HttpUrl httpUrl) {
        HttpUrl baseHttpUrl = HttpUrl.parse(ApiUrls.baseUrl);
        return baseHttpUrl != null && baseHttpUrl.host().equalsIgnoreCase(httpUrl.host());
    }

    /**
     * The listener gets first refusal through shouldInterceptUrl. onOpenUrl runs only when that
     * returns false, and with no listener the URL is dropped.
     */
    private void dispatchUrl(String url) {
        if (zjWebView.behaviourListener != null) {
            if (!zjWebView.behaviourListener.shouldInterceptUrl(url)) {
                zjWebView.behaviourListener.onOpenUrl(url);
            }
        }
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    /**
     * Notifies the listener after the default handling.
     */
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (zjWebView.behaviourListener != null) {
            zjWebView.behaviourListener.onPageFinished();
        }
    }

    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    /**
     * Shows a bundled asset error page in place of the failed page, plus a toast.
     */
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        view.loadUrl("file:///android_asset/www/error.html");
        App.showMessage(view.getResources().getString(R.string.toast_webpag_load_error));
    }

    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Do not load pages whose certificate could not be verified.
        handler.cancel();
    }

    /**
     * Returns true for every URL HttpUrl.parse accepts, so WebView never loads those itself; they go
     * to dispatchUrl. Only URLs HttpUrl.parse returns null for fall back to the default.
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {
            HttpUrl httpUrl = HttpUrl.parse(url);
            if (httpUrl == null) {
                return super.shouldOverrideUrlLoading(view, url);
            } else if (isApiHost(httpUrl)) {
                // For API-host URLs the URL is rebuilt through HttpUrl with the "userToken" name and
                // the current account token. Any exception leaves the original url in place.
                String token = AccountPrefs.getInstance().getAccount().getToken();
                url = httpUrl.newBuilder().removeAllQueryParameters("userToken").addQueryParameter("userToken", token).build().toString();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        dispatchUrl(url);
        return true;
    }
}
