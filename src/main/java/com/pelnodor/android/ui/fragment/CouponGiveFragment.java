package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.event.ContactEvent;
import com.pelnodor.android.event.ContactSource;
import com.pelnodor.android.event.GiveCouponEvent;
import com.pelnodor.android.exception.ApiException;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.http.response.HtmlResponse;
import com.pelnodor.android.router.UrlParams;
import com.pelnodor.android.subscriber.SchedulerTransformer;

import de.greenrobot.event.EventBus;
import rx.Observable;

/**
 * 转赠好友列表. The page is built from the contacts a ContactEvent carries; tapping a friend posts
 * GiveCouponEvent with the friend's id, the recipient CouponGiveActivity sends the coupon to.
 */
public class CouponGiveFragment extends BaseWebRefreshFragment {

    @Override
    public boolean needEventBus() {
        return true;
    }

    /**
     * LOAD fetches the friend list for the contacts, any other source imports them first.
     */
    public void onEvent(ContactEvent event) {
        String token;
        try {
            token = AccountPrefs.getInstance().getAccount().getToken();
        } catch (ApiException e) {
            return;
        }
        ApiService service = ServiceFactory.createService(ApiService.class);
        Observable<HtmlResponse> request = event.source == ContactSource.LOAD
                ? service.getGiveFriendList(token, event.contact, "1")
                : service.importGiveContactList(token, event.contact, "1");
        request.compose(new SchedulerTransformer())
                .subscribe(new CouponGiveSubscriber(this, this));
    }

    @Override
    public void onRefresh() {
        // the list is loaded through ContactEvent
    }

    /**
     * A friend link names the friend by its "uid" segment.
     */
    @Override
    public void onOpenUrl(String url) {
        EventBus.getDefault().post(new GiveCouponEvent(UrlParams.getValueAfterKey(url, "uid")));
    }
}
