/*
 * Home page that fetches its HTML with getIndex and shows it without pull-to-refresh or event-bus
 * registration, ignoring page links. It loads once through lazyLoad and reloads at onStart when a
 * sticky CacheClearEvent is present.
 */
package com.pelnodor.android.ui.fragment;

import android.os.Bundle;

import com.pelnodor.android.event.CacheClearEvent;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.subscriber.SchedulerTransformer;

import de.greenrobot.event.EventBus;

public class MainFragment extends BaseWebRefreshFragment {
    @Override
    void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        disableRefresh();
        lazyLoad();
    }

    @Override
    public void onOpenUrl(String url) {

    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    public void onRefresh() {
        ServiceFactory.createService(ApiService.class).
                getIndex().
                compose(new SchedulerTransformer()).
                subscribe(new MainHtmlSubscriber(this, this));
    }

    @Override
    public void onStart() {
        super.onStart();
        CacheClearEvent cacheClearEvent = EventBus.getDefault().getStickyEvent(CacheClearEvent.class);
        if (cacheClearEvent != null) {
            // Removing the event makes the reload happen once per posting rather than at every
            // start.
            EventBus.getDefault().removeStickyEvent(CacheClearEvent.class);
            onRefresh();
        }
    }
}
