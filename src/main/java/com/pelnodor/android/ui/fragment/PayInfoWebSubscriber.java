/*
 * On success posts a sticky ActivityEvent and then opens the returned HTML in a new
 * SimpleWebContentActivity; on failure shows the server message.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.App;
import com.pelnodor.android.event.ActivityEvent;
import com.pelnodor.android.http.response.HtmlResponse;
import com.pelnodor.android.ui.SimpleWebContentActivity;

import de.greenrobot.event.EventBus;

class PayInfoWebSubscriber extends com.pelnodor.android.subscriber.SimpleSubscriber {
    final FeePayInfoFragment fragment;

    PayInfoWebSubscriber(FeePayInfoFragment fragment, com.pelnodor.android.subscriber.SubscriberHost host) {
        super(host);
        this.fragment = fragment;
    }

    public void handleResponse(HtmlResponse response) {
        if (response.isSuccess()) {
            // The event is posted before the launch and is sticky, so it is already waiting for
            // any subscriber the new screen registers.
            EventBus.getDefault().postSticky(new ActivityEvent());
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
