/*
 * Loads a wallet list page whose address comes from a "url" argument or from a sticky TitleEvent's
 * title. The query map parsed from that address is turned into a request by WalletListRequest
 * together with the account token. The request runs on an I/O thread and is delivered to
 * MyWalletListSubscriber on the main thread. Links opened from the list launch the wallet detail
 * screen.
 */
package com.pelnodor.android.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.pelnodor.android.App;
import com.pelnodor.android.R;
import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.event.TitleEvent;
import com.pelnodor.android.exception.ApiException;
import com.pelnodor.android.router.UrlParams;
import com.pelnodor.android.ui.MyWalletDetailActivity;

import de.greenrobot.event.EventBus;

public class MyWalletListFragment extends BaseWebRefreshFragment {
    private static String urlKey = "url";
    private String url;

    /**
     * Works on the url field as it stands; onRefresh checks that it is non-empty before calling
     * this.
     */
    private void loadList(String token) {
        UrlParams.queryMapObservable(url)
                .flatMap(new WalletListRequest(this, token))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new MyWalletListSubscriber(this, this));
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
        // The sticky event is removed once read, so it sets the address for only one fragment; the
        // refresh below then runs with it.
        TitleEvent event = EventBus.getDefault().getStickyEvent(TitleEvent.class);
        if (event != null) {
            Log.v("walleturl",event.title);
            EventBus.getDefault().removeStickyEvent(event);
            url = event.title;
            onRefresh();
        }
    }

    @Override
    public void onOpenUrl(String url) {
        MyWalletDetailActivity.launch(getActivity(), url);
    }

    /**
     * With no address it only shows the url_empty message; a failed token read goes to
     * handleApiException instead of a request.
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
            loadList(token);
        }
    }

    /**
     * onStart and onResume both refresh, so each start sends the list request twice when url is
     * set.
     */
    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }

    @Override
    public void onStart() {
        super.onStart();
        onRefresh();
    }
}
