/*
 * Handles a GJJ query response by opening the returned HTML in FeeGJJQueryActivity. For list
 * queries it also posts a sticky sync event and closes the current screen.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.App;
import com.pelnodor.android.http.response.HtmlResponse;
import com.pelnodor.android.event.SyncEvent;
import com.pelnodor.android.ui.FeeGJJQueryActivity;
import com.pelnodor.android.ui.SimpleWebContentActivity;

import de.greenrobot.event.EventBus;

class FeeGjjQuerySubscriber extends com.pelnodor.android.subscriber.CallbackSubscriber {
    final FeeGJJQueryFragment fragment;
    final String url;

    FeeGjjQuerySubscriber(FeeGJJQueryFragment fragment, com.pelnodor.android.subscriber.SubscriberHost host, String url) {
        super(host);
        this.fragment = fragment;
        this.url = url;
    }

    public void handleResponse(HtmlResponse response) {
        if (response.isSuccess()) {
            // The branch depends only on the request URL fixed at construction: a URL containing
            // "getGjjList" posts the sync event and finishes the host activity.
            boolean needFinish = url.contains("getGjjList");
            if (needFinish) {
                // The event is posted as sticky before the launch, so a screen that registers
                // later can still read it.
                EventBus.getDefault().postSticky(new SyncEvent());
            }
            SimpleWebContentActivity.launch(fragment.getActivity(), FeeGJJQueryActivity.class, response.html);

            if (needFinish) {
                // The host is finished only after the new activity has been launched.
                fragment.getActivity().finish();
            }
        } else {
            App.showMessage(response.message);
        }
    }

    @Override
    public void onNext(Object o) {
        handleResponse((HtmlResponse) o);
    }
}
