/*
 * Wallet detail page that loads its content from a wallet url together with the account token. The
 * url comes from the url argument or from a sticky TitleEvent, and each source triggers onRefresh;
 * links inside the page are ignored.
 */
package com.pelnodor.android.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import com.pelnodor.android.App;
import com.pelnodor.android.R;
import com.pelnodor.android.event.TitleEvent;
import com.pelnodor.android.exception.ApiException;
import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.router.UrlParams;

import de.greenrobot.event.EventBus;

public class MyWalletDetailFragment extends BaseWebRefreshFragment {
    private static String URL_KEY = "url";

    private String walletUrl;
    String statusText = "";

    private void loadWallet(final String token) {
        // The query parameters of walletUrl become the request through flatMap; the work runs on
        // the io scheduler and results arrive on the main thread.
        UrlParams.queryMapObservable(walletUrl).
                flatMap(new MyWalletPrizeDetailRequestFunc(this, token))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new MyWalletDetailSubscriber(this, this));
    }

    @Override
    protected boolean restoreArguments(Bundle arguments) {
        // onRefresh runs before the base restoreArguments, so loading starts as soon as the url is
        // known.
        if (arguments != null && arguments.containsKey(URL_KEY)) {
            walletUrl = arguments.getString(URL_KEY);
            onRefresh();
        }
        return super.restoreArguments(arguments);
    }

    @Override
    void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        TitleEvent titleEvent = EventBus.getDefault().getStickyEvent(TitleEvent.class);
        if (titleEvent != null) {
            EventBus.getDefault().removeStickyEvent(titleEvent);
            // The event's title field is taken as the url, replacing any argument url, and the
            // event is removed so it is read only once.
            walletUrl = titleEvent.title;
            onRefresh();
        }
    }

    @Override
    public void onOpenUrl(String url) {

    }

    @Override
    public void onRefresh() {
        // An empty url shows the no-network tip; an ApiException while reading the token goes to
        // handleException and stops the load.
        if (TextUtils.isEmpty(walletUrl)) {
            App.showToast(Integer.valueOf(R.string.tip_no_network));
        } else {
            String token;
            try {
                token = AccountPrefs.getInstance().getAccount().getToken();
            } catch (ApiException e) {
                handleException(e);
                return;
            }
            loadWallet(token);
        }
    }
}
