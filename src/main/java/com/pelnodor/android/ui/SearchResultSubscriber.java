/*
 * Network subscriber for SearchActivity's search request. A successful HtmlResponse opens its HTML
 * as the result page; a failed one shows the server message through App.showMessage.
 */
package com.pelnodor.android.ui;

import com.pelnodor.android.App;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;
import com.pelnodor.android.http.response.HtmlResponse;

class SearchResultSubscriber extends NetworkSubscriber<HtmlResponse> {
    final SearchActivity activity;

    SearchResultSubscriber(SearchActivity activity, SubscriptionHost subscriptionHost) {
        super(subscriptionHost);
        this.activity = activity;
    }

    public void handleSearchResult(HtmlResponse response) {
        // Stream errors never reach this branch, because NetworkSubscriber's own onError handles
        // them.
        if (response.isSuccess()) {
            activity.openSearchResult(response.html);
        } else {
            App.showMessage(response.message);
        }
    }

    @Override
    public void onNext(HtmlResponse response) {
        handleSearchResult(response);
    }
}
