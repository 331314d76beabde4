/*
 * Receives HtmlResponse values for a MapScaleFragment and turns a successful one into a detail
 * screen. The html is handed to MapDetailActivity through SimpleWebContentActivity.launch, after a
 * sticky NoticeEvent is posted. A failure only passes the response's message to App.showToast.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.App;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;
import com.pelnodor.android.event.NoticeEvent;
import com.pelnodor.android.http.response.HtmlResponse;
import com.pelnodor.android.ui.MapDetailActivity;
import com.pelnodor.android.ui.SimpleWebContentActivity;

import de.greenrobot.event.EventBus;

class MapScaleDetailSubscriber extends NetworkSubscriber<HtmlResponse> {

    final MapScaleFragment fragment;
    /**
     * tag is fixed at construction and is the only value the NoticeEvent carries. Each subscriber
     * instance therefore reports the tag it was built with.
     */
    final String tag;

    MapScaleDetailSubscriber(MapScaleFragment fragment, SubscriptionHost host, String tag) {
        super(host);
        this.fragment = fragment;
        this.tag = tag;
    }

    public void handleHtml(HtmlResponse response) {
        if (response.isSuccess()) {
            // The NoticeEvent carrying tag goes to EventBus.getDefault().postSticky only on success, and before the
            // detail activity launches. A failure sends no event.
            EventBus.getDefault().postSticky(new NoticeEvent(tag));
            // The html travels to the launched activity, and nothing is loaded into the fragment
            // itself.
            SimpleWebContentActivity.launch(fragment.getActivity(), MapDetailActivity.class, response.html);
        } else {
            App.showToast(response.message);
        }
    }

    @Override
    public void onNext(HtmlResponse response) {
        handleHtml(response);
    }
}
