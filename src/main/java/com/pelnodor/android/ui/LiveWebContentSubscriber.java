/*
 * A plain rx.Subscriber for a live item's HTML response. It does not go through a SubscriptionHost
 * and does nothing on completion. On success it launches LiveDetailActivity with the HTML, and
 * errors show a fixed string resource.
 */
package com.pelnodor.android.ui;

import android.content.Context;

import com.pelnodor.android.App;
import com.pelnodor.android.event.NameValueEvent;
import com.pelnodor.android.http.response.HtmlResponse;

import de.greenrobot.event.EventBus;

final class LiveWebContentSubscriber extends rx.Subscriber<HtmlResponse> {

    final String liveId;
    final String liveName;
    final Context context;

    LiveWebContentSubscriber(Context context,
                             String liveId,
                             String liveName) {
        super();
        this.context = context;
        this.liveId = liveId;
        this.liveName = liveName;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Any error shows the same fixed resource message. The throwable is not inspected.
        App.showMessage(Integer.valueOf(2131165386));
    }

    @Override
    public void onNext(HtmlResponse htmlResponse) {
        if( htmlResponse.isSuccess() ) {
            // The id and name are posted as a sticky event only when the context is LiveActivity
            // or FavoriteActivity. From any other context the detail screen is launched without
            // it.
            if( context instanceof LiveActivity || context instanceof FavoriteActivity ){
                EventBus.getDefault().postSticky(new NameValueEvent(liveId, liveName));
            }
            SimpleWebContentActivity.launch(context, LiveDetailActivity.class, htmlResponse.html);
        }
        else{
            App.showMessage(htmlResponse.message);
        }
    }
}
