/*
 * Shows the pay result HTML in the fragment, or the server message on failure. It dismisses the
 * loading indicator when the stream ends, whether it completes or fails.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.App;
import com.pelnodor.android.http.response.HtmlResponse;

class PayResultSubscriber extends com.pelnodor.android.subscriber.CallbackSubscriber {
    final FeePayInfoFragment fragment;


    PayResultSubscriber(FeePayInfoFragment fragment, com.pelnodor.android.subscriber.SubscriberHost host) {
        super(host);
        this.fragment = fragment;
    }


    public void handleResponse(HtmlResponse response) {
        if (response.isSuccess()) {
            fragment.loadHtml(response.html);
        } else {
            App.showMessage(response.message);
        }
    }

    @Override
    public void onCompleted() {
        // Base handling runs first and the loading indicator is dismissed afterwards.
        super.onCompleted();
        fragment.dismissLoading();
    }

    @Override
    public void onError(Throwable e) {
        // On error the exception is also logged for debugging before loading is dismissed.
        super.onError(e);
        fragment.logDebug(e);
        fragment.dismissLoading();
    }

    @Override
    public void onNext(Object o) {
        handleResponse((HtmlResponse) o);
    }
}
