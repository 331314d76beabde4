/*
 * Reservation detail page that loads its content from a detail url plus the account token and
 * offers cancel and cash-back dialogs. The url arrives as the url argument or as a sticky
 * ShareEvent, and each arrival triggers onRefresh. Links containing cancelRev or IapplayAward go,
 * by their type query parameter, through a filter and an action bound to this fragment. The
 * dialogs report back through onPositive, onNegative and onShare, which call the cancel or
 * cash-back API only when the matching id field is set.
 */
package com.pelnodor.android.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;

import com.pelnodor.android.App;
import com.pelnodor.android.R;
import com.pelnodor.android.event.ShareEvent;
import com.pelnodor.android.exception.ApiException;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.subscriber.SchedulerTransformer;
import com.pelnodor.android.ui.fragment.dialog.ConfirmCallback;
import com.pelnodor.android.ui.fragment.dialog.ConfirmDialog;
import com.pelnodor.android.ui.fragment.dialog.ReserveCashBackCardsDialog;
import com.pelnodor.android.ui.fragment.dialog.ShareDialogListener;
import com.pelnodor.android.router.UrlParams;

import de.greenrobot.event.EventBus;

public class MyReservDetailFragment extends BaseWebRefreshFragment implements ConfirmCallback, ShareDialogListener {
    private static String URL_KEY = "url";

    /**
     * Read by onPositive (reserveId) and onShare (cardReserveId); each sends nothing while its id
     * is null or empty.
     */
    String reserveId;
    String cardReserveId;
    String awardId;
    private String detailUrl;

    private void loadDetail(final String token) {
        // The query parameters of detailUrl are turned into the detail request, carrying the
        // token, through flatMap.
        UrlParams.queryMapObservable(detailUrl).
                flatMap(new MyReservDetailRequestFunc(this, token)).
                compose(new SchedulerTransformer()).
                subscribe(new MyReservDetailSubscriber(this, this));
    }

    private void cancelReservation(final String url) {
        // Only the type parameter is matched; the filter decides whether the action runs, and
        // subscribe passes no subscriber, so no result comes back here.
        UrlParams.matchQueryParamObservable(url, "type").
                compose(new SchedulerTransformer()).
                filter(new MyReservDetailTypeFilter(this)).
                doOnNext(new MyReservDetailTypeAction(this, url)).
                subscribe();
    }


    private void loadAward(final String url) {
        UrlParams.matchQueryParamObservable(url, "type").
                compose(new SchedulerTransformer()).
                filter(new MyReservDetailStateFilter(this)).
                doOnNext(new MyReservDetailStateAction(this, url)).
                subscribe();
    }

    final void showCashBackDialog(String url) {
        // This dialog's target uses request code 292, the cancel confirm 291.
        ReserveCashBackCardsDialog.showDialog(getFragmentManager(), url).setTargetFragment(this, 292);
    }

    final void showCancelConfirm() {
        ConfirmDialog.showConfirm(getFragmentManager(), getString(R.string.harvest_apply)).setTargetFragment(this, 291);
    }

    @Override
    public void onPositive(DialogFragment dialog) {
        if (!TextUtils.isEmpty(reserveId)) {
            ServiceFactory.createService(ApiService.class).
                    cancelReserve(reserveId).
                    compose(new SchedulerTransformer()).
                    subscribe(new MyReservDetailSubmitSubscriber(this, this, dialog));
        }
    }

    @Override
    public void onShare(DialogFragment dialog, String name, String phone, String idCard) {
        // The three entered values are sent together with cardReserveId.
        if (!TextUtils.isEmpty(cardReserveId)) {
            ServiceFactory.createService(ApiService.class).
                    cashBackCardsReserve(cardReserveId, name, phone, idCard).
                    compose(new SchedulerTransformer()).
                    subscribe(new MyReservDetailDeleteSubscriber(this, this, dialog));
        }
    }

    @Override
    protected boolean restoreArguments(Bundle arguments) {
        // onRefresh runs before the base restoreArguments, so loading starts as soon as the url is
        // known.
        if (arguments != null && arguments.containsKey(URL_KEY)) {
            detailUrl = arguments.getString(URL_KEY);
            onRefresh();
        }
        return super.restoreArguments(arguments);
    }

    @Override
    void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A sticky ShareEvent replaces the argument url: its share field becomes detailUrl and the
        // page reloads, and removing it stops it being read again.
        ShareEvent event = EventBus.getDefault().getStickyEvent(ShareEvent.class);
        if (event != null) {
            EventBus.getDefault().removeStickyEvent(event);
            detailUrl = event.share;
            onRefresh();
        }
    }

    @Override
    public void onNegative(DialogFragment dialog) {
        dialog.dismiss();
    }

    @Override
    public void onOpenUrl(String url) {
        // Only these two substrings are handled; other links do nothing.
        if (url.contains("cancelRev")) {
            cancelReservation(url);
        } else if (url.contains("IapplayAward")) {
            loadAward(url);
        }
    }


    @Override
    public void onRefresh() {
        // An empty url shows the no-network tip instead of making a request.
        if (TextUtils.isEmpty(detailUrl)) {
            App.showToast(Integer.valueOf(R.string.tip_no_network));
        } else {
            String token;
            try {
                // If reading the account or its token throws ApiException, handleException deals
                // with it and nothing loads.
                token = AccountPrefs.getInstance().getAccount().getToken();
            } catch (ApiException e) {
                handleException(e);
                return;
            }
            loadDetail(token);
        }
    }
}
