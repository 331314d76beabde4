/*
 * Receives HtmlResponse values for a LiveFragment but does not load them into the fragment. A
 * successful response's html is opened through SimpleWebContentActivity.startContent, using the
 * fragment's activity. A failed one's message goes to App.showToast.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.App;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;
import com.pelnodor.android.http.response.HtmlResponse;
import com.pelnodor.android.ui.SimpleWebContentActivity;

class LiveWebContentSubscriber extends NetworkSubscriber<HtmlResponse> {
    final LiveFragment fragment;

    LiveWebContentSubscriber(LiveFragment fragment, SubscriptionHost host) {
        super(host);
        this.fragment = fragment;
    }

    public void handleHtml(HtmlResponse response) {
        if (response.isSuccess()) {
            // getActivity supplies the host activity at the moment the response arrives.
            SimpleWebContentActivity.startContent(fragment.getActivity(), response.html);
        } else {
            App.showToast(response.message);
        }
    }

    @Override
    public void onNext(HtmlResponse response) {
        handleHtml(response);
    }
}
