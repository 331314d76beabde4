/*
 * When run, shows a fixed message that WeChat payment failed.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.App;

class WechatPayFailRunnable implements Runnable {
    final FeePayInfoFragment fragment;

    WechatPayFailRunnable(FeePayInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        App.showMessage("微信支付失败");
    }
}
