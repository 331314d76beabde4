/*
 * Receives HtmlResponse values for a LawBreakFragment. On success the html is loaded into the
 * fragment, and on failure the message goes to App.showToast.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.App;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;
import com.pelnodor.android.http.response.HtmlResponse;

class LawBreakSubscriber extends NetworkSubscriber<HtmlResponse> {
    final LawBreakFragment fragment;

    LawBreakSubscriber(LawBreakFragment fragment, SubscriptionHost host) {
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
     * Completion and errors use the inherited NetworkSubscriber handlers.
     */
    @Override
    public void onNext(HtmlResponse response) {
        handleHtml(response);
    }
}
