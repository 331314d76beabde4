/*
 * Receives HtmlResponse values for a MapFragment and wraps the request in a loading indicator.
 * showLoading runs in onStart and dismissLoading runs in onCompleted. A successful response's html
 * opens MapScaleActivity through SimpleWebContentActivity.launch, and a failure's message goes to
 * App.showToast.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.App;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;
import com.pelnodor.android.http.response.HtmlResponse;
import com.pelnodor.android.ui.MapScaleActivity;
import com.pelnodor.android.ui.SimpleWebContentActivity;

class MapScaleSubscriber extends NetworkSubscriber<HtmlResponse> {

    final MapFragment fragment;

    MapScaleSubscriber(MapFragment fragment, SubscriptionHost host) {
        super(host);
        this.fragment = fragment;
    }

    /**
     * The indicator is dismissed on normal completion. onError is not overridden here.
     */
    @Override
    public void onCompleted() {
        fragment.dismissLoading();
    }

    @Override
    public void onStart() {
        fragment.showLoading();
    }

    public void handleHtml(HtmlResponse response) {
        if (response.isSuccess()) {
            SimpleWebContentActivity.launch(fragment.getActivity(), MapScaleActivity.class, response.html);
        } else {
            App.showToast(response.message);
        }
    }

    @Override
    public void onNext(HtmlResponse response) {
        handleHtml(response);
    }
}
