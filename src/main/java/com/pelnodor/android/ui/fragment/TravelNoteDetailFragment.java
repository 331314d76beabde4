/*
 * Travel note detail page. It loads the note by the "noteid" query value, passes clicked links to
 * a map subscriber, and rebroadcasts the page title as a PageTitleChangedEvent.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.event.PageTitleChangedEvent;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.http.response.HtmlPhoneNumberResponse;
import com.pelnodor.android.router.UrlParams;

import de.greenrobot.event.EventBus;

import java.util.Map;

public class TravelNoteDetailFragment extends TravelDetailBaseFragment {

    @Override
    rx.Observable<HtmlPhoneNumberResponse> loadDetail(Map<String, String> params) {
        // A missing "noteid" gives null, which is passed to the request unchanged.
        String id = params.get("noteid");
        return ServiceFactory.createService(ApiService.class).getTravelNoteDetail(id);
    }

    @Override
    public void onOpenUrl(String url) {
        super.onOpenUrl(url);
        // The query is parsed without a scheduler switch, and the subscriber receives the original
        // url too.
        UrlParams.queryMapObservable(url).subscribe(new TravelNoteDetailMapSubscriber(this, this, url));
    }

    @Override
    public void onTitleReceived(String title) {
        super.onTitleReceived(title);
        // Posted as an ordinary event, not sticky, so only subscribers already registered get the
        // title.
        EventBus.getDefault().post(new PageTitleChangedEvent(title));
    }
}
