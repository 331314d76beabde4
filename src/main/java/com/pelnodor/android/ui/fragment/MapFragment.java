/*
 * Map page that refetches its index at each onResume and sends getMap links to getBigMap with
 * MapScaleSubscriber; other links are ignored.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.subscriber.SchedulerTransformer;

public class MapFragment extends BaseWebRefreshFragment {
    @Override
    public void onOpenUrl(String url) {
        if (url.contains("getMap")) {
            ServiceFactory.createService(ApiService.class).
                    getBigMap(url).
                    compose(new SchedulerTransformer()).
                    subscribe(new MapScaleSubscriber(this, this));
        }
    }

    @Override
    public void onRefresh() {
        ServiceFactory.createService(ApiService.class).
                getMapIndex().
                compose(new SchedulerTransformer()).
                subscribe(new MapHtmlSubscriber(this, this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, the first included, so returning to the screen always reloads.
        onRefresh();
    }
}
