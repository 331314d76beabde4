/*
 * Shows a prize win list in a refreshable web page and handles the links tapped in it: one goes
 * back, one returns to YaoActivity, and any other opens a win form dialog. The activity id comes
 * from the fragment arguments or from a sticky TipEvent, and each refresh reloads the list with
 * the stored account token. The dialog is shown with this fragment as its target under request
 * code 257; onActivityResult reads the dialog's fields and submits them to the server.
 */
package com.pelnodor.android.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.Log;

import com.pelnodor.android.exception.ApiException;
import com.pelnodor.android.subscriber.SchedulerTransformer;
import com.pelnodor.android.bean.Y1yPrize;
import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.event.TipEvent;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.router.ActivityNavigator;
import com.pelnodor.android.ui.YaoActivity;
import com.pelnodor.android.ui.fragment.dialog.Y1yWinFormDialog;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import de.greenrobot.event.EventBus;

public class YaoWinFragment extends BaseWebRefreshFragment {

    private static String ACTIVITY_ID_KEY = "activityId";

    private String activityId;

    @Override
    public void onRefresh() {
        loadWinList();
    }

    /**
     * Without a token the load stops after logging: no request is made and the page keeps whatever
     * it already shows.
     */
    private void loadWinList() {
        String token = null;
        try {
            token = AccountPrefs.getInstance().getAccount().getToken();
        } catch (ApiException e) {
            logDebug(e);
            return;
        }
        // This fragment is passed to the subscriber both as the fragment to update and as its
        // host.
        ServiceFactory.createService(ApiService.class)
                .queryY1yWinList(activityId, token)
                .compose(new SchedulerTransformer())
                .subscribe(new YaoWinHtmlSubscriber(this, this));
    }

    /**
     * Sends the win form fields together with the current token. Like loadWinList, it stops
     * without a request when no token is available.
     */
    public void submitWinForm(String activity, String detailId, String prizeId, String name, String phone, String cert) {
        String token = null;
        try {
            token = AccountPrefs.getInstance().getAccount().getToken();
        } catch (ApiException e) {
            logDebug(e);
            return;
        }
        ServiceFactory.createService(ApiService.class)
                .submitY1yWinForm(activity, detailId, prizeId, name, phone, token, cert)
                .compose(new SchedulerTransformer())
                .subscribe(new YaoWinWalletSubscriber(this, this));
    }

    @Override
    protected boolean restoreArguments(Bundle arguments) {
        // The list loads as soon as an id is present; without the key, activityId keeps its old
        // value and nothing loads from here.
        if (arguments != null && arguments.containsKey(ACTIVITY_ID_KEY)) {
            activityId = arguments.getString(ACTIVITY_ID_KEY);
            onRefresh();
        }
        return super.restoreArguments(arguments);
    }

    @Override
    void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A sticky TipEvent overrides the id and starts a load of its own, so when both the
        // arguments and the event supply an id, the list is requested twice.
        TipEvent event = EventBus.getDefault().getStickyEvent(TipEvent.class);
        if (event != null) {
            activityId = event.tip;
            onRefresh();
        }
    }

    @Override
    public void onOpenUrl(String url) {
        Log.v("prizeurl", url);
        // The checks run in order, so a URL containing both "yaoAgain" and "yaoBack" is treated as
        // yaoAgain.
        if (url.contains("yaoAgain")) {
            getActivity().onBackPressed();
        } else if (url.contains("yaoBack")) {
            // The id is handed back through a sticky event before navigating.
            // FLAG_ACTIVITY_CLEAR_TOP brings an existing YaoActivity forward and closes the
            // screens above it.
            EventBus.getDefault().postSticky(new TipEvent(activityId));
            ActivityNavigator.navigate(getActivity(), YaoActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP);
        } else {
            // Only a URL with exactly one '?' has its query read. Example:
            // "w?prizeid=5&activityid=9&name=A%20B&isNeedCer=1" gives prize id "5", activity id
            // "9", name "A B" and isNeedCer 1. Any other URL opens the dialog with an empty prize,
            // null ids and an empty name.
            String[] arr = url.split("[?]");
            String detailId = null;
            // This local variable shadows the field, so the dialog gets the id parsed from the
            // URL, not the id used to load the list.
            String activityId = null;
            String name = "";
            Y1yPrize prize = new Y1yPrize();
            if (arr.length == 2) {
                String[] tmp = arr[1].split("&");
                for (String t : tmp) {
                    // A pair without exactly one '=' is skipped, so a bare key or "k=1=2" is
                    // ignored; a repeated key keeps its last value.
                    String[] kvp = t.split("=");
                    if (kvp.length == 2) {
                        if (kvp[0].equals("prizeid")) {
                            prize.id = kvp[1];
                        }
                        if (kvp[0].equals("activityid")) {
                            activityId = kvp[1];
                        }
                        if (kvp[0].equals("detailid")) {
                            detailId = kvp[1];
                        }
                        if (kvp[0].equals("name")) {
                            try {
                                // If decoding fails, name stays the empty string.
                                name = URLDecoder.decode(kvp[1], "utf-8");
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                        if (kvp[0].equals("isNeedCer")) {
                            // Integer.valueOf throws NumberFormatException on a non-numeric value,
                            // and it is not caught here.
                            prize.isNeedCer = Integer.valueOf(kvp[1]);
                        }
                    }
                }
            }
            DialogFragment d = Y1yWinFormDialog.newInstance(prize, activityId, detailId, name);

            // Request code 257 ties the dialog's result to the check in onActivityResult.
            d.setTargetFragment(this, 257);

            d.show(getActivity().getSupportFragmentManager(), null);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 261 finishes the host activity whatever the result code is.
        if (requestCode == 261) {
            getActivity().finish();
        }
        // -1 is Activity.RESULT_OK, so only a confirmed dialog submits. Any missing extra is
        // passed on as null.
        if (resultCode == -1 && requestCode == 257) {
            String activityId = data.getStringExtra("mActivityId");
            String detailId = data.getStringExtra("mDetailId");
            String prizeId = data.getStringExtra("mPrizeId");
            String name = data.getStringExtra("mName");
            String phone = data.getStringExtra("mPhone");
            String cert = data.getStringExtra("mCert");
            submitWinForm(activityId, detailId, prizeId, name, phone, cert);

        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

}
