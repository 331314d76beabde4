package com.pelnodor.android.js;

public interface JsCallback {
    void callJs(String script);
}
