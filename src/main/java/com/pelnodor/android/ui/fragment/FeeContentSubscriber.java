/*
 * Takes a fee content response and, on success, hands its HTML to the fee fragment's pay-info
 * opener instead of loading it in place.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.App;
import com.pelnodor.android.http.response.HtmlResponse;

class FeeContentSubscriber extends com.pelnodor.android.subscriber.SimpleSubscriber {
    final FeeFragment fragment;

    FeeContentSubscriber(FeeFragment fragment, com.pelnodor.android.subscriber.SubscriberHost host) {
        super(host);
        this.fragment = fragment;
    }

    public void handleResponse(HtmlResponse response) {
        if (response.isSuccess()) {
            fragment.openFeePayInfo(response.html);
        } else {
            // On failure the fragment is left untouched and only the server message is shown.
            App.showMessage(response.message);
        }
    }

    @Override
    public void onNext(Object o) {
        handleResponse((HtmlResponse) o);
    }
}
