/*
 * Travel site detail page. It loads the site by the "siteid" query value, hands clicked links to a
 * map subscriber, and rebroadcasts the page title as a PageTitleChangedEvent.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.event.PageTitleChangedEvent;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.http.response.HtmlPhoneNumberResponse;
import com.pelnodor.android.router.UrlParams;

import de.greenrobot.event.EventBus;

import java.util.Map;

public class TravelSiteDetailFragment extends TravelDetailBaseFragment {

    @Override
    rx.Observable<HtmlPhoneNumberResponse> loadDetail(Map<String, String> params) {
        // A missing "siteid" gives null, which is passed to the request unchanged.
        String siteId = params.get("siteid");
        return ServiceFactory.createService(ApiService.class).getTravelSiteDetail(siteId);
    }

    @Override
    public void onOpenUrl(String url) {
        super.onOpenUrl(url);
        // The query is parsed without a scheduler switch, and the subscriber gets the original url
        // as well.
        UrlParams.queryMapObservable(url).subscribe(new TravelSiteDetailMapSubscriber(this, this, url));
    }

    @Override
    public void onTitleReceived(String title) {
        super.onTitleReceived(title);
        // Posted as an ordinary event, not sticky, so only subscribers already registered receive
        // the title.
        EventBus.getDefault().post(new PageTitleChangedEvent(title));
    }
}
