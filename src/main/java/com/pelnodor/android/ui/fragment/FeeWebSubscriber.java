/*
 * On success opens the fee HTML in a new SimpleWebContentActivity, started from the fragment's
 * activity; on failure shows the server message.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.App;
import com.pelnodor.android.http.response.HtmlResponse;
import com.pelnodor.android.ui.SimpleWebContentActivity;

class FeeWebSubscriber extends com.pelnodor.android.subscriber.SimpleSubscriber {
    final FeeFragment fragment;

    FeeWebSubscriber(FeeFragment fragment, com.pelnodor.android.subscriber.SubscriberHost host) {
        super(host);
        this.fragment = fragment;
    }

    public void handleResponse(HtmlResponse response) {
        if (response.isSuccess()) {
            // The content goes to a separate screen rather than the fragment's own page, so
            // whatever FeeFragment is showing stays as it is.
            SimpleWebContentActivity.startContent(fragment.getActivity(), response.html);
        } else {
            App.showMessage(response.message);
        }
    }

    @Override
    public void onNext(Object o) {
        handleResponse((HtmlResponse) o);
    }
}
