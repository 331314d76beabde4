/*
 * Handles a delete request's response. On success it shows a fixed toast, posts a sticky
 * CacheClearEvent and closes the detail screen. On failure it shows the server message and stays
 * open.
 */
package com.pelnodor.android.ui;

import com.pelnodor.android.App;
import com.pelnodor.android.event.CacheClearEvent;
import com.pelnodor.android.http.response.SimpleResponse;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;

import de.greenrobot.event.EventBus;

class SimpleResponseSubscriber extends NetworkSubscriber<SimpleResponse> {

    final LawBreakDetailActivity activity;

    SimpleResponseSubscriber(LawBreakDetailActivity activity, SubscriptionHost host) {
        super(host);
        this.activity = activity;
    }

    @Override
    public void onNext(SimpleResponse simpleResponse) {
        if( simpleResponse.isSuccess() ){
            activity.toast(2131165421);
            // The event is sticky, so EventBus keeps it for subscribers that register later. It is
            // posted before finish.
            EventBus.getDefault().postSticky(new CacheClearEvent());
            activity.finish();
        }
        else{
            App.showMessage(simpleResponse.message);
        }
    }
}
