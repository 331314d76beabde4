/*
 * Receives the reply to an Alipay order request. It passes the order data on to the fee payment
 * fragment, or shows the server's message when the request failed.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.App;
import com.pelnodor.android.http.response.BaseResponse;
import com.solrevex.moudle.pay.alipay.AlipayRequest;

class AlipayOrderSubscriber extends com.pelnodor.android.subscriber.SimpleSubscriber {
    final FeePayInfoFragment fragment;

    AlipayOrderSubscriber(FeePayInfoFragment fragment, com.pelnodor.android.subscriber.SubscriberHost host) {
        super(host);
        this.fragment = fragment;
    }

    /**
     * A failed response never reaches the fragment; only its message is shown to the user.
     */
    public void handleResponse(BaseResponse<AlipayRequest> response) {
        if (response.isSuccess()) {
            fragment.handleAlipayOrder(response.data);
        } else {
            App.showMessage(response.message);
        }
    }

    @Override
    public void onNext(Object o) {
        // The stream hands over untyped objects, so each one is cast to BaseResponse before it is
        // handled.
        handleResponse((BaseResponse) o);
    }
}
