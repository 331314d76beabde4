/*
 * Loads fee HTML into the fee fragment on success; on failure only the server message is shown.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.App;
import com.pelnodor.android.http.response.HtmlResponse;

class FeeSubscriber extends com.pelnodor.android.subscriber.SimpleSubscriber {
    final FeeFragment fragment;

    FeeSubscriber(FeeFragment fragment, com.pelnodor.android.subscriber.SubscriberHost host) {
        super(host);
        this.fragment = fragment;
    }

    /**
     * One of several subscribers feeding FeeFragment: this one renders the page in place, while
     * FeeWebSubscriber opens a separate screen.
     */
    public void handleResponse(HtmlResponse response) {
        if (response.isSuccess()) {
            fragment.loadHtml(response.html);
        } else {
            App.showMessage(response.message);
        }
    }

    @Override
    public void onNext(Object o) {
        handleResponse((HtmlResponse) o);
    }
}
