/*
 * Handles a live item's HTML response. On success it posts a sticky NameValueEvent with the live
 * id and name, and then launches LiveDetailActivity with the HTML. On failure it shows the server
 * message.
 */
package com.pelnodor.android.ui;

import android.content.Context;

import com.pelnodor.android.App;
import com.pelnodor.android.event.NameValueEvent;
import com.pelnodor.android.http.response.HtmlResponse;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;

import de.greenrobot.event.EventBus;

final class LiveDetailSubscriber extends NetworkSubscriber<HtmlResponse> {

    final String liveId;
    final String liveName;
    final Context context;

    LiveDetailSubscriber(SubscriptionHost host, String liveId, String liveName, Context context) {
        super(host);
        this.liveId = liveId;
        this.liveName = liveName;
        this.context = context;
    }

    @Override
    public void onNext(HtmlResponse htmlResponse) {
        if( htmlResponse.isSuccess() ){
            // The event is sticky, so EventBus keeps it for subscribers that register after
            // posting. It is posted before the launch, so the id and name are already there when
            // the new screen starts.
            EventBus.getDefault().postSticky(new NameValueEvent(liveId, liveName));
            SimpleWebContentActivity.launch(context, LiveDetailActivity.class, htmlResponse.html);
        }
        else{
            App.showMessage(htmlResponse.message);
        }
    }
}
