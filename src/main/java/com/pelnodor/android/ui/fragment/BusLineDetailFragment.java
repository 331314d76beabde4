/*
 * Shows details for one bus line by turning a URL into query parameters and requesting the line's
 * HTML. The URL comes from arguments, a sticky TextEvent or an opened link, and each refresh
 * parses it with UrlParams into a map handed to BusLineDetailMapSubscriber. loadLine turns such a
 * map into the request that BusLineHtmlSubscriber handles. When a sticky event supplies the URL, a
 * Handler also posts BusLineRefreshTask after refreshInterval, and the callbacks are removed when
 * the view or the fragment is destroyed.
 */
package com.pelnodor.android.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.pelnodor.android.event.TextEvent;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.http.response.HtmlResponse;
import com.pelnodor.android.router.UrlParams;
import com.pelnodor.android.subscriber.SchedulerTransformer;

import de.greenrobot.event.EventBus;

import java.util.Map;

public class BusLineDetailFragment extends BaseWebRefreshFragment {

    String url;
    /**
     * Delay in milliseconds: 20 × 1000 = 20000, or 20 seconds.
     */
    int refreshInterval = 20 * 1000;
    Handler handler = new Handler();
    Runnable refreshRunnable = new BusLineRefreshTask(this);

    void loadLine(Map<String, String> map) {
        requestLine(map)
                .compose(new SchedulerTransformer<HtmlResponse>())
                .subscribe(new BusLineHtmlSubscriber(this, this));
    }

    /**
     * Reads id, direction, begin, end and name from the map, and a missing key is passed as null;
     * subclasses override this to query another endpoint through the same flow.
     */
    rx.Observable<HtmlResponse> requestLine(Map<String, String> map) {
        return ServiceFactory.createService(ApiService.class)
                .getLineById(map.get("id"), map.get("direction"), map.get("begin"),
                        map.get("end"), map.get("name"));
    }


    @Override
    protected boolean restoreArguments(Bundle bundle) {
        if (bundle != null) {
            if (bundle.containsKey("url")) {
                url = bundle.getString("url");
                onRefresh();
            }
        }
        return super.restoreArguments(bundle);
    }

    @Override
    void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        TextEvent event = EventBus.getDefault().getStickyEvent(TextEvent.class);
        if (event != null) {
            // The sticky event is removed once read, so a later instance does not pick up the same
            // URL again.
            EventBus.getDefault().removeStickyEvent(event);
            url = event.text;
            onRefresh();
            handler.postDelayed(refreshRunnable, refreshInterval);
        }
    }

    @Override
    public void onOpenUrl(String url) {
        this.url = url;
        onRefresh();
    }

    @Override
    public void onDestroy() {
        Log.d(getTag(),"onDestroy");
        super.onDestroy();
        handler.removeCallbacks(refreshRunnable);
    }

    @Override
    public void onDestroyView() {
        Log.d(getTag(), "onDestroyView");
        super.onDestroyView();
        // Pending timed refreshes are removed here as well as in onDestroy, so none runs after the
        // web view is torn down.
        handler.removeCallbacks(refreshRunnable);
    }

    @Override
    public void onRefresh() {
        UrlParams.queryMapObservable(url)
                .subscribe(new BusLineDetailMapSubscriber(this, this));

    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putString("url", url);
    }

}
