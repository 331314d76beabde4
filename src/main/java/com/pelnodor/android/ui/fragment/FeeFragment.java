/*
 * Shows the fee index as a refreshable web page and handles links in it. A pay-info link needs a
 * signed-in token, reads the fee_id parameter and loads pay content through FeePayContentFunc.
 * Every other link is fetched as pay content and handed to FeeWebSubscriber. openFeePayInfo is the
 * exit to the dedicated pay-info screen.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.exception.ApiException;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.subscriber.SchedulerTransformer;
import com.pelnodor.android.ui.FeePayInfoActivity;
import com.pelnodor.android.ui.SimpleWebContentActivity;
import com.pelnodor.android.router.UrlParams;

public class FeeFragment extends BaseWebRefreshFragment {

    /**
     * Holds the token from the last pay-info link; onRefresh uses its own local variable and
     * leaves this field alone.
     */
    String token = null;

    @Override
    public void onOpenUrl(String url) {
        if (url.contains("getPayInfo")) {
            // Only pay-info links need an account; without one the click is logged and ignored.
            try {
                token = AccountPrefs.getInstance().getAccount().getToken();
            } catch (ApiException e) {
                logDebug(e);
                return;
            }
            // The fee_id value feeds FeePayContentFunc, whose request runs on the schedulers
            // SchedulerTransformer applies before FeeContentSubscriber gets the result.
            UrlParams.queryParamObservable(url, "fee_id")
                    .flatMap(new FeePayContentFunc(this, url))
                    .compose(new SchedulerTransformer())
                    .subscribe(new FeeContentSubscriber(this, this));
        } else {
            ServiceFactory.createService(ApiService.class)
                    .getPayContent(url)
                    .compose(new SchedulerTransformer())
                    .subscribe(new FeeWebSubscriber(this, this));
        }
    }

    /**
     * Launches FeePayInfoActivity with the given URL as its web content.
     */
    final void openFeePayInfo(String url) {
        SimpleWebContentActivity.launch(getActivity(),
                FeePayInfoActivity.class, url);
    }

    @Override
    public void onRefresh() {
        String token = null;
        try {
            token = AccountPrefs.getInstance().getAccount().getToken();
        } catch (ApiException e) {
            // not logged in: the index is requested without a token
        }
        // With no account the token is null here, yet the request is still made.
        ServiceFactory.createService(ApiService.class)
                .getFeeIndex(token)
                .compose(new SchedulerTransformer())
                .subscribe(new FeeSubscriber(this, this));
    }

    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }
}
