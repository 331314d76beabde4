/*
 * Shows the reservation list for one reservation type. The type arrives under "reserv_type"
 * through newInstance, is read back in restoreArguments and is written again on save under the
 * same key. Each refresh reads the account token and requests the list for that type. A sticky
 * MessageEvent whose message equals this type triggers one refresh on start and is then removed,
 * while an event for another type stays for the fragment that matches it.
 */
package com.pelnodor.android.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.event.MessageEvent;
import com.pelnodor.android.exception.ApiException;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.ui.MyReservDetailActivity;

import de.greenrobot.event.EventBus;

public class ReservFragment extends BaseWebRefreshFragment {

    /**
     * Stays null when no argument supplied one, and is then sent as is to getReservList.
     */
    private String reservType;

    /**
     * The type is stored under "reserv_type", the key that restoreArguments reads back.
     */
    public static Fragment newInstance(String type) {
        Bundle args = new Bundle();
        args.putString("reserv_type", type);
        Fragment fragment = new ReservFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean restoreArguments(Bundle arguments) {
        if (arguments != null && arguments.containsKey("reserv_type")) {
            reservType = arguments.getString("reserv_type");
        }
        return super.restoreArguments(arguments);
    }

    @Override
    public void onOpenUrl(String url) {
        MyReservDetailActivity.launch(getActivity(), url);
    }

    // Loads the reservation list of this type.
    @Override
    public void onRefresh() {
        // A failed token read goes to handleApiException and no request is sent.
        String token;
        try {
            token = AccountPrefs.getInstance().getAccount().getToken();
        } catch (ApiException e) {
            handleApiException(e);
            return;
        }

        ApiService service = ServiceFactory.createService(ApiService.class);
        service.getReservList(token, reservType)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ReservSubscriber(this, this));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key that restoreArguments reads, so a rebuilt fragment keeps its
        // type.
        outState.putString("reserv_type", reservType);
    }

    @Override public void onStart() {
        super.onStart();
        MessageEvent event = EventBus.getDefault().getStickyEvent(MessageEvent.class);
        // TextUtils.equals counts two nulls as equal, so a null message also matches a null type.
        if (event != null && TextUtils.equals(event.message, reservType)) {
            EventBus.getDefault().removeStickyEvent(MessageEvent.class);
            onRefresh();
        }
    }
}
