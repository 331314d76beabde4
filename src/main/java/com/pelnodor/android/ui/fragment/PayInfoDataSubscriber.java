/*
 * Receives WeChat pay parameters for a fee bill and passes them to the fragment's WeChat order
 * handler, or shows the server message on failure.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.App;
import com.pelnodor.android.http.response.BaseResponse;
import com.pelnodor.module.wxpay.WxPayParams;

class PayInfoDataSubscriber extends com.pelnodor.android.subscriber.SimpleSubscriber {
    final FeePayInfoFragment fragment;

    PayInfoDataSubscriber(FeePayInfoFragment fragment, com.pelnodor.android.subscriber.SubscriberHost host) {
        super(host);
        this.fragment = fragment;
    }

    public void handleResponse(BaseResponse<WxPayParams> response) {
        if (response.isSuccess()) {
            fragment.handleWechatOrder(response.data);
        } else {
            App.showMessage(response.message);
        }
    }

    @Override
    public void onNext(Object o) {
        // A raw cast to BaseResponse; the data reaches handleWechatOrder as WxPayParams without a
        // type check here.
        handleResponse((BaseResponse) o);
    }
}
