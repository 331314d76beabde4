package com.pelnodor.android.js;

/**
 * The web page host. Scripts from the JS modules ("javascript:cb(..)") are loaded like any url.
 */
public interface WebLoadListener extends JsCallback, ScriptCallback {
    void onLoadUrl(String url);

    @Override
    default void callJs(String script) {
        onLoadUrl(script);
    }

    @Override
    default void evaluate(String script) {
        onLoadUrl(script);
    }
}
