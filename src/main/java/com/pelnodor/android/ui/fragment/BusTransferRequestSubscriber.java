/*
 * Takes the HTML response of a bus-transfer request. On success the page goes to the fragment's
 * loadHtml; otherwise the server's message is shown through App.showMessage.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.App;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;
import com.pelnodor.android.http.response.HtmlResponse;

class BusTransferRequestSubscriber extends NetworkSubscriber {
    final BusTransferRequestFragment requestFragment;

    BusTransferRequestSubscriber(BusTransferRequestFragment requestFragment, SubscriptionHost host) {
        super(host);
        this.requestFragment = requestFragment;
    }

    public void handleResponse(HtmlResponse response) {
        if (response.isSuccess()) {
            this.requestFragment.loadHtml(response.html);
            return;
        }
        App.showMessage(response.message);
    }

    @Override
    public void onError(Throwable throwable) {
        // An error only stops the fragment's refresh indicator and shows no message here.
        this.requestFragment.hideRefreshing();
    }

    @Override
    public void onNext(Object object) {
        // Each emission is cast to HtmlResponse, so the observable must emit only that type.
        handleResponse((HtmlResponse) object);
    }
}
