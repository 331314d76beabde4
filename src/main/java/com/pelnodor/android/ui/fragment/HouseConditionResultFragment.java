/*
 * Lists houses matching the latest search conditions as a web page. It starts with an empty
 * condition and pull-to-refresh turned off until the first HouseConditionChangedEvent, which
 * stores the condition, enables refresh and reloads. Every link opens the house detail screen.
 */
package com.pelnodor.android.ui.fragment;

import android.os.Bundle;

import com.pelnodor.android.event.HouseConditionChangedEvent;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.subscriber.SchedulerTransformer;
import com.pelnodor.android.ui.HouseDetailActivity;

public class HouseConditionResultFragment extends BaseWebRefreshFragment {

    HouseConditionChangedEvent condition;

    @Override
    void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Refresh stays off until a condition arrives through onEvent.
        disableRefresh();
        condition = new HouseConditionChangedEvent();
        lazyLoad();
    }

    @Override
    public void onOpenUrl(String url) {
        HouseDetailActivity.startDetail(getActivity(), HouseDetailActivity.class, url);
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    public void onEvent(HouseConditionChangedEvent event) {
        // The new condition replaces the old one and is used by every later refresh.
        condition = event;
        enableRefresh();
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // The stored condition's four fields become the query; before any event they are those of
        // an empty event.
        ServiceFactory.createService(ApiService.class)
                .getHouseConditionResult(condition.region, condition.propertyType, condition.area,
                        condition.priceRange)
                .compose(new SchedulerTransformer())
                .subscribe(new HouseConditionResultSubscriber(this, this));
    }
}
