/*
 * Touch listener that, on ACTION_DOWN (0) or ACTION_UP (1), requests focus from touch when the
 * view lacks it. It returns false, so the WebView still handles every event itself.
 */
package com.pelnodor.android.widget.view;

import android.view.MotionEvent;
import android.view.View;

class ZJWebViewTouchListener implements View.OnTouchListener {

    final ZJWebView zjWebView;

    ZJWebViewTouchListener(ZJWebView this$0) {
        zjWebView = this$0;
    }

    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case 0:
            case 1:
                if (!v.hasFocus()) {
                    v.requestFocusFromTouch();
                    break;
                }
                break;
        }
        return false;
    }
}
