/*
 * Loads a prize detail page whose address comes from a "url" argument or a consumed sticky
 * TitleEvent. The query map parsed from that address goes through PrizeDetailRequest, with the I/O
 * work off the main thread. The result is delivered to PrizeDetailSubscriber on the main thread.
 * Unlike the wallet screens, it reloads only when an address arrives or the page asks to refresh.
 */
package com.pelnodor.android.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.pelnodor.android.App;
import com.pelnodor.android.R;
import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.event.TitleEvent;
import com.pelnodor.android.exception.ApiException;
import com.pelnodor.android.router.UrlParams;

import de.greenrobot.event.EventBus;

public class PrizeDetailFragment extends BaseWebRefreshFragment {

    private static String urlKey = "url";
    private String url;

    private void loadDetail(String token) {
        UrlParams.queryMapObservable(url)
                .flatMap(new PrizeDetailRequest(this))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new PrizeDetailSubscriber(this, this));
    }

    @Override
    protected boolean restoreArguments(Bundle arguments) {
        if (arguments != null) {
            if (arguments.containsKey(urlKey)) {
                url = arguments.getString(urlKey);
                onRefresh();
            }
        }
        return super.restoreArguments(arguments);
    }

    @Override
    void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Removing the sticky event after reading keeps a later fragment from picking up the same
        // address.
        TitleEvent event = EventBus.getDefault().getStickyEvent(TitleEvent.class);
        if (event != null) {
            EventBus.getDefault().removeStickyEvent(event);
            url = event.title;
            onRefresh();
        }
    }

    /**
     * Links opened from the detail page are ignored.
     */
    @Override
    public void onOpenUrl(String url) {

    }

    /**
     * An empty url shows the url_empty message; otherwise a failed token read goes to
     * handleApiException and nothing is loaded.
     */
    @Override
    public void onRefresh() {
        if (TextUtils.isEmpty(url)) {
            App.showMessage(R.string.url_empty);
        } else {
            String token;
            try {
                token = AccountPrefs.getInstance().getAccount().getToken();
            } catch (ApiException e) {
                handleApiException(e);
                return;
            }
            loadDetail(token);
        }
    }
}
