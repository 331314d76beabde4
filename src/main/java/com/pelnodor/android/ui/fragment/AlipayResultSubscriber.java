/*
 * Forwards each Alipay result from the stream straight to the fee payment fragment, which decides
 * what happens next.
 */
package com.pelnodor.android.ui.fragment;

import com.solrevex.moudle.pay.alipay.AlipayResult;

class AlipayResultSubscriber extends com.pelnodor.android.subscriber.SimpleSubscriber {
    final FeePayInfoFragment fragment;

    AlipayResultSubscriber(FeePayInfoFragment fragment, com.pelnodor.android.subscriber.SubscriberHost host) {
        super(host);
        this.fragment = fragment;
    }

    public void handleAlipayResult(AlipayResult result) {
        fragment.handleAlipayResult(result);
    }

    @Override
    public void onNext(Object o) {
        // Each emitted object must be an AlipayResult; any other type throws ClassCastException.
        handleAlipayResult((AlipayResult) o);
    }
}
