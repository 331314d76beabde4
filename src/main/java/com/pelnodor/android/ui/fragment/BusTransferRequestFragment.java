package com.pelnodor.android.ui.fragment;

import android.os.Bundle;

import com.pelnodor.android.event.TitleContentEvent;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.http.response.HtmlResponse;
import com.pelnodor.android.subscriber.SchedulerTransformer;
import com.pelnodor.android.ui.BusTransferDetailActivity;

import de.greenrobot.event.EventBus;

/**
 * Transfer options between the start and end of a sticky TitleContentEvent. A tapped option opens
 * its detail.
 */
public class BusTransferRequestFragment extends BaseWebRefreshFragment {

    String start;
    String end;

    @Override
    void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        TitleContentEvent event = EventBus.getDefault().getStickyEvent(TitleContentEvent.class);
        if (event != null) {
            EventBus.getDefault().removeStickyEvent(event);
            start = event.title;
            end = event.content;
            onRefresh();
        }
    }

    @Override
    public void onOpenUrl(String url) {
        BusTransferDetailActivity.start(getActivity(), url);
    }

    @Override
    public void onRefresh() {
        ServiceFactory.createService(ApiService.class).getLineSpan(start, end)
                .compose(new SchedulerTransformer<HtmlResponse>())
                .subscribe(new BusTransferRequestSubscriber(this, this));
    }
}
