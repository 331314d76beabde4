/*
 * Handles the SimpleResponse of a reservation submit request for a MyReservDetailFragment, with a
 * DialogFragment that stays open while it runs. Both terminal events run the NetworkSubscriber
 * handling first and then dismiss the dialog. On success, a sticky MessageEvent carrying awardId
 * is posted, the confirm_submitted string is shown, and the activity finishes.
 */
package com.pelnodor.android.ui.fragment;

import android.support.v4.app.DialogFragment;

import com.pelnodor.android.App;
import com.pelnodor.android.R;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;
import com.pelnodor.android.event.MessageEvent;
import com.pelnodor.android.http.response.SimpleResponse;

import de.greenrobot.event.EventBus;

class MyReservDetailSubmitSubscriber extends NetworkSubscriber<SimpleResponse> {

    final MyReservDetailFragment fragment;
    final DialogFragment dialog;

    MyReservDetailSubmitSubscriber(MyReservDetailFragment fragment, SubscriptionHost host, DialogFragment dialog) {
        super(host);
        this.fragment = fragment;
        this.dialog = dialog;
    }

    /**
     * super runs first so the inherited completion handling precedes the dismissal.
     */
    @Override
    public void onCompleted() {
        super.onCompleted();
        dialog.dismiss();
    }

    /**
     * The dialog is also dismissed on error, so it closes on either terminal event.
     */
    @Override
    public void onError(Throwable throwable) {
        super.onError(throwable);
        dialog.dismiss();
    }

    @Override
    public void onNext(SimpleResponse response) {
        handleResult(response);
    }

    public void handleResult(SimpleResponse response) {
        if (response.isSuccess()) {
            // awardId holds "1" or "2" when MyReservDetailStateAction received "house" or "car".
            // The event is posted before finish, and being sticky it outlives this screen.
            EventBus.getDefault().postSticky(new MessageEvent(fragment.awardId));
            App.showToast(fragment.getString(R.string.confirm_submitted));
            fragment.getActivity().finish();
        } else {
            App.showToast(response.message);
        }
    }
}
