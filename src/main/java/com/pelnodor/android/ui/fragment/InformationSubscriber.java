/*
 * Lifecycle-bound subscriber for an InformationFragment. In onNext, successful html is loaded into
 * the fragment, and a failure's message is passed to App.showToast.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.App;
import com.pelnodor.android.subscriber.LifecycleSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;
import com.pelnodor.android.http.response.HtmlResponse;

class InformationSubscriber extends LifecycleSubscriber<HtmlResponse> {
    final InformationFragment fragment;

    InformationSubscriber(InformationFragment fragment, SubscriptionHost host) {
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
     * On normal completion only the refresh indicator is hidden, and refreshing is not re-enabled
     * here.
     */
    @Override
    public void onCompleted() {
        fragment.hideRefreshing();
    }

    /**
     * The error path logs the throwable, hides the indicator, then calls enableRefresh, so the
     * user can pull to retry after a failure.
     */
    @Override
    public void onError(Throwable throwable) {
        fragment.logDebug(throwable);
        fragment.hideRefreshing();
        fragment.enableRefresh();
    }

    @Override
    public void onNext(HtmlResponse response) {
        handleHtml(response);
    }
}
