/*
 * WebView preset with this package's chrome and web clients and a background color. It enables
 * JavaScript, DOM storage, the database, file access and an app cache placed in the app's cache
 * directory. A touch listener takes focus for the view when it is touched. The listener given to
 * setOnWebPageBehaviourListener is read by both clients through the package-visible
 * behaviourListener field.
 */
package com.pelnodor.android.widget.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelnodor.android.R;

import java.io.File;

public class ZJWebView extends WebView {

    private String tag = ZJWebView.class.getSimpleName();
    /**
     * Field initializers run after super() and before the constructor body, so both clients exist
     * by the time setWebChromeClient and setWebViewClient are called.
     */
    private WebChromeClient chromeClient = new ZJWebChromeClient(this);
    private WebViewClient webViewClient = new ZJWebViewClient(this);
    /**
     * Null until set; both clients check it for null before calling it.
     */
    OnWebPageBehaviourListener behaviourListener;

    /**
     * 设置浏览操作监听器
     *
     * @param behaviourListener
     */
    public void setOnWebPageBehaviourListener(OnWebPageBehaviourListener behaviourListener) {
        this.behaviourListener = behaviourListener;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.webkit.WebView#WebView(android.content.Context)
     */
    public ZJWebView(Context context) {
        // Chains to the three-argument constructor, so every constructor ends in initSettings.
        this(context, null);
    }

    /*
     * (non-Javadoc)
     *
     * @see android.webkit.WebView#WebView(android.content.Context,
     * android.util.AttributeSet)
     */
    public ZJWebView(Context context, AttributeSet attrs) {
        // Passes style 0 on to the three-argument constructor.
        this(context, attrs, 0);
    }

    /*
     * (non-Javadoc)
     *
     * @see android.webkit.WebView#WebView(android.content.Context,
     * android.util.AttributeSet, int)
     */
    public ZJWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setBackgroundColor(getResources().getColor(R.color.bg_remark_text));
        setWebChromeClient(chromeClient);
        setWebViewClient(webViewClient);
        initSettings();
    }

    @SuppressWarnings("deprecation")
    @SuppressLint("SetJavaScriptEnabled")
    private void initSettings() {
        WebSettings settings = getSettings();
        settings.setAppCacheEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setBlockNetworkImage(false);
        settings.setBlockNetworkLoads(false);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(true);
        settings.setDatabaseEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(true);
        // The child path "/app-cache/" resolves to an app-cache folder under the cache directory;
        // mkdirs creates it along with any missing parents.
        final File cacheDirectory = new File(getContext().getCacheDir(), "/app-cache/");
        cacheDirectory.mkdirs();
        cacheDirectory.mkdir();
        settings.setAppCachePath(cacheDirectory.getAbsolutePath());
        settings.setAppCacheEnabled(true);
        // Focusable in touch mode so the page can take focus for text input; the touch listener
        // set below requests that focus.
        setFocusableInTouchMode(true);
        setFocusable(true);
        setHapticFeedbackEnabled(true);
        setClickable(true);
        setOnTouchListener(new ZJWebViewTouchListener(this));
    }
}
