/*
 * Shows the signed-in user's wallet page and reloads it on several triggers. Each reload reads the
 * account token and requests the wallet on an I/O thread. The result goes to MyWalletSubscriber on
 * the main thread. A "url" argument is stored and triggers a reload, while links opened from the
 * page launch the wallet list screen.
 */
package com.pelnodor.android.ui.fragment;

import android.os.Bundle;

import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.exception.ApiException;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.ui.MyWalletListActivity;

/**
 * 我的钱包
 */
public class MyWalletFragment extends BaseWebRefreshFragment {
    /**
     * Argument key checked by restoreArguments.
     */
    private static String urlKey = "url";
    private String url;

    private void loadWallet(String token) {
        ApiService service = ServiceFactory.createService(ApiService.class);
        service.getWallet(token)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new MyWalletSubscriber(this, this));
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
        onRefresh();
    }

    @Override
    public void onOpenUrl(String url) {
        MyWalletListActivity.launch(getActivity(), url);
    }

    /**
     * A failed token read goes to handleApiException and no request is sent.
     */
    @Override public void onRefresh() {
        String token;
        try {
            token = AccountPrefs.getInstance().getAccount().getToken();
        } catch (ApiException e) {
            handleApiException(e);
            return;
        }
        loadWallet(token);
    }

    /**
     * onStart runs before onResume and both call onRefresh, so a normal start issues two wallet
     * requests.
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
