/*
 * When run, only writes a debug log line about calling WeChat pay; it starts no payment itself.
 */
package com.pelnodor.android.ui.fragment;

import android.util.Log;

class WechatPayRunnable implements Runnable {
    final FeePayInfoFragment fragment;

    WechatPayRunnable(FeePayInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Log.d(">>>", "调用微信支付");
    }
}
