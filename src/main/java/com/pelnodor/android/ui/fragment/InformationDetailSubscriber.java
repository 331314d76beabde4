/*
 * Lifecycle-bound subscriber for an InformationDetailFragment. In onNext, successful html is
 * loaded into the fragment, and a failure's message is passed to App.showToast.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.App;
import com.pelnodor.android.subscriber.LifecycleSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;
import com.pelnodor.android.http.response.HtmlResponse;

class InformationDetailSubscriber extends LifecycleSubscriber<HtmlResponse> {
    final InformationDetailFragment fragment;

    InformationDetailSubscriber(InformationDetailFragment fragment, SubscriptionHost host) {
        super(host);
        this.fragment = fragment;
    }

    public void handleHtml(HtmlResponse response) {
        if (response.isSuccess()) {
            fragment.loadHtml(response.html);
        } else {
            App.showToast(response.message);
        }
    }

    /**
     * Both terminal events call hideRefreshing, so the refresh indicator is cleared whether the
     * stream completes or fails.
     */
    @Override
    public void onCompleted() {
        fragment.hideRefreshing();
    }

    @Override
    public void onError(Throwable throwable) {
        // The throwable is logged before the indicator is hidden. Nothing is shown to the user on
        // error.
        fragment.logDebug(throwable);
        fragment.hideRefreshing();
    }

    @Override
    public void onNext(HtmlResponse response) {
        handleHtml(response);
    }
}
