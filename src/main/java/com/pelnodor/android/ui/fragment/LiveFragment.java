/*
 * Live page that loads either the live index or, when a channel was handed over, that channel, and
 * routes in-page links by substring. A sticky KeyValueEvent read in onViewCreated supplies
 * channelId. Channel and index urls are fetched and loaded in place with a toolbar-status step on
 * each result; live urls open LiveDetailActivity, media urls load through their own subscriber,
 * and anything else opens SimpleWebUrlActivity.
 */
package com.pelnodor.android.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.pelnodor.android.event.KeyValueEvent;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.subscriber.SchedulerTransformer;
import com.pelnodor.android.ui.LiveDetailActivity;
import com.pelnodor.android.ui.SimpleWebUrlActivity;

import de.greenrobot.event.EventBus;

public class LiveFragment extends BaseWebRefreshFragment {
    private void loadChannel(String url) {
        ServiceFactory.createService(ApiService.class).
                getLiveContent(url).
                compose(new SchedulerTransformer()).
                doOnNext(new LiveToolbarStatusAction(this, url)).
                subscribe(new LiveHtmlLoadSubscriber(this, this));
    }

    private void openLive(String url) {
        LiveDetailActivity.loadLiveContent(getActivity(), url);
    }

    private void loadMedia(String url) {
        ServiceFactory.createService(ApiService.class).
                getLiveContent(url).
                compose(new SchedulerTransformer()).
                subscribe(new LiveWebContentSubscriber(this, this));
    }

    @Override
    public void onOpenUrl(String url) {
        // getChannel is tested before getLive, so a url containing both loads as a channel.
        if (url.contains("getChannel")) {
            loadChannel(url);
        } else if (url.contains("getLive")) {
            openLive(url);
        } else if (url.contains("getMedia")) {
            loadMedia(url);
        } else if (url.contains("live/index.php/Api/getIndex")) {
            loadChannel(url);
        } else {
            SimpleWebUrlActivity.start(getActivity(), url);
        }
    }

    @Override
    public boolean shouldInterceptUrl(String url) {
        // Channel urls are never intercepted here.
        return url.contains("getChannel") ? false : super.shouldInterceptUrl(url);
    }

    private String channelId;

    @Override
    public void onRefresh() {
        // With no channel the index is fetched; otherwise channelId is dispatched as a url through
        // onOpenUrl, so it follows the same substring rules.
        if (TextUtils.isEmpty(channelId)) {
            ServiceFactory.createService(ApiService.class).
                    getLiveIndex().
                    compose(new SchedulerTransformer()).
                    subscribe(new LiveHtmlSubscriber(this, this));
        } else {
            onOpenUrl(channelId);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        KeyValueEvent event = EventBus.getDefault().getStickyEvent(KeyValueEvent.class);
        if (event != null) {
            // Removing the event once read stops a later view creation from picking up the same
            // channel.
            EventBus.getDefault().removeStickyEvent(event);
            channelId = event.value;
        }
        // Posting defers the runnable until the current UI work finishes.
        view.post(new LiveRefreshRunnable(this));
    }
}
