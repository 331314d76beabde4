/*
 * Handles the SimpleResponse of a reservation delete request for a MyReservDetailFragment, with a
 * DialogFragment that stays open while the request runs. Both terminal events run the
 * NetworkSubscriber handling first and then dismiss the dialog. On success, a sticky MessageEvent
 * carrying the fragment's awardId is posted, the confirm_deleted string is shown, and the activity
 * finishes.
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

class MyReservDetailDeleteSubscriber extends NetworkSubscriber<SimpleResponse> {

    final MyReservDetailFragment fragment;
    final DialogFragment dialog;

    MyReservDetailDeleteSubscriber(MyReservDetailFragment fragment, SubscriptionHost host, DialogFragment dialog) {
        super(host);
        this.fragment = fragment;
        this.dialog = dialog;
    }

    /**
     * Calling super first keeps the inherited completion handling before the dialog is dismissed.
     */
    @Override
    public void onCompleted() {
        super.onCompleted();
        dialog.dismiss();
    }

    /**
     * The dialog is dismissed on failure as well, so it never stays open after the stream ends.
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
            // awardId is "1" or "2" when MyReservDetailTypeAction saw "house" or "car". The event
            // is posted before finish, and being sticky it remains available after this screen
            // closes.
            EventBus.getDefault().postSticky(new MessageEvent(fragment.awardId));
            App.showToast(fragment.getString(R.string.confirm_deleted));
            fragment.getActivity().finish();
        } else {
            App.showToast(response.message);
        }
    }
}
