/*
 * Puts category HTML into the fragment when the response succeeds, or shows the server message
 * when it fails. It stops the refresh indicator once the request ends.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.App;
import com.pelnodor.android.http.response.HtmlResponse;

class CategoryInfoSubscriber extends com.pelnodor.android.subscriber.BaseSubscriber {
    final BaseCategoryInfoFragment fragment;

    CategoryInfoSubscriber(BaseCategoryInfoFragment fragment, com.pelnodor.android.subscriber.SubscriberHost host) {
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

    /**
     * Completion and error both hide the refresh indicator, so the spinner is cleared however the
     * stream ends.
     */
    @Override
    public void onCompleted() {
        fragment.hideRefreshing();
    }

    /**
     * An error is only logged for debugging; the user sees no message here.
     */
    @Override
    public void onError(Throwable e) {
        fragment.hideRefreshing();
        fragment.logDebug(e);
    }

    @Override
    public void onNext(Object o) {
        handleResponse((HtmlResponse) o);
    }
}
