/*
 * Base for travel detail pages that load HTML by the id found in a detail url. The url comes
 * either from the "extra_url" argument or from a sticky KeywordEvent. onRefresh parses the url's
 * query into a map, turns it into a request through TravelPhoneRequestFunc and hands the result to
 * TravelPhoneNumberSubscriber. Subclasses build the request in loadDetail and may extend
 * showDetail.
 */
package com.pelnodor.android.ui.fragment;

import android.os.Bundle;

import com.pelnodor.android.event.KeywordEvent;
import com.pelnodor.android.http.response.HtmlPhoneNumberResponse;
import com.pelnodor.android.subscriber.SchedulerTransformer;
import com.pelnodor.android.router.UrlParams;

import de.greenrobot.event.EventBus;

import java.util.Map;

public abstract class TravelDetailBaseFragment extends BaseWebRefreshFragment {

    /**
     * Written by restoreArguments, by initData from a KeywordEvent, and saved in
     * onSaveInstanceState.
     */
    private String detailUrl;

    abstract rx.Observable<HtmlPhoneNumberResponse> loadDetail(Map<String, String> params);

    protected void showDetail(HtmlPhoneNumberResponse response) {
        loadHtml(response.html);
    }

    @Override
    protected boolean restoreArguments(Bundle arguments) {
        // A url in the arguments both sets the field and starts a load at once.
        if (arguments != null && arguments.containsKey("extra_url")) {
            detailUrl = arguments.getString("extra_url");
            onRefresh();
        }
        return super.restoreArguments(arguments);
    }

    @Override
    void initData(Bundle arguments) {
        super.initData(arguments);
        // The sticky event is read but not removed, and when present it replaces any url taken
        // from the arguments and loads again.
        KeywordEvent event = EventBus.getDefault().getStickyEvent(KeywordEvent.class);
        if (event != null) {
            this.detailUrl = event.keyword;
            onRefresh();
        }
    }

    @Override
    public void onOpenUrl(String url) {
    }

    @Override
    public void onRefresh() {
        UrlParams.queryMapObservable(getDetailUrl())
                .flatMap(new TravelPhoneRequestFunc(this))
                .compose(new SchedulerTransformer())
                .subscribe(new TravelPhoneNumberSubscriber(this, this));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that restoreArguments reads.
        outState.putString("extra_url", detailUrl);
    }

    public String getDetailUrl() {
        return detailUrl;
    }
}
