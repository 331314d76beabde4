package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.event.LiveToolbarStatusEvent;
import com.pelnodor.android.http.response.HtmlResponse;

import de.greenrobot.event.EventBus;
import rx.functions.Action1;

/**
 * Sends a LiveToolbarStatusEvent through EventBus.getDefault().post. The choice depends only on the url given
 * at construction; the response itself is never read.
 */
class LiveToolbarStatusAction implements Action1<HtmlResponse> {

    final LiveFragment fragment;
    final String url;

    LiveToolbarStatusAction(LiveFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    public void postToolbarStatus(HtmlResponse response) {
        // A url containing "channel_id" anywhere yields true plus the url. Any other url gives
        // false with no url.
        if (url.contains("channel_id")) {
            EventBus.getDefault().post(new LiveToolbarStatusEvent(true, url));
        } else {
            EventBus.getDefault().post(new LiveToolbarStatusEvent(false));
        }
    }

    @Override
    public void call(HtmlResponse response) {
        postToolbarStatus(response);
    }
}
