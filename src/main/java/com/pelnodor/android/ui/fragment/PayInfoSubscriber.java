/*
 * On a successful response, opens the pay page from its HTML through the fee pay fragment; a
 * failed response only shows the server message.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.App;
import com.pelnodor.android.http.response.HtmlResponse;

class PayInfoSubscriber extends com.pelnodor.android.subscriber.SimpleSubscriber {
    final FeePayInfoFragment fragment;

    PayInfoSubscriber(FeePayInfoFragment fragment, com.pelnodor.android.subscriber.SubscriberHost host) {
        super(host);
        this.fragment = fragment;
    }

    public void handleResponse(HtmlResponse response) {
        if (response.isSuccess()) {
            // How the page opens is left to the fragment; this subscriber only routes the HTML.
            fragment.openPayPage(response.html);
        } else {
            App.showMessage(response.message);
        }
    }

    @Override
    public void onNext(Object o) {
        handleResponse((HtmlResponse) o);
    }
}
