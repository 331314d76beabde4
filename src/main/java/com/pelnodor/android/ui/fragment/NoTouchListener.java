/*
 * Touch listener that returns true for every event, so it consumes all touches and the view's own
 * touch handling never receives them.
 */
package com.pelnodor.android.ui.fragment;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

class NoTouchListener implements View.OnTouchListener {
    final BaseFragment fragment;

    NoTouchListener(BaseFragment fragment) {
        this.fragment = fragment;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
