/*
 * Network subscriber bound to a TravelBookDialog: onNext casts each item to SimpleResponse and
 * hands it to handleResponse. On success handleResponse shows the success string and dismisses the
 * dialog; otherwise it shows the response's message and leaves the dialog open.
 */
package com.pelnodor.android.ui.fragment.dialog;

import com.pelnodor.android.App;
import com.pelnodor.android.R;
import com.pelnodor.android.http.response.SimpleResponse;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;

class TravelBookSubmitSubscriber extends NetworkSubscriber {
    final TravelBookDialog dialog;

    TravelBookSubmitSubscriber(TravelBookDialog dialog, SubscriptionHost host) {
        super(host);
        this.dialog = dialog;
    }

    public void handleResponse(SimpleResponse response) {
        if (response.isSuccess()) {
            App.showMessage(Integer.valueOf(R.string.travel_dialog_book_submit_success));
            // Allowing state loss keeps the dismissal from throwing if the reply arrives after the
            // host's state was saved.
            dialog.dismissAllowingStateLoss();
        } else {
            App.showMessage(response.message);
        }
    }

    @Override
    public void onNext(Object o) {
        handleResponse((SimpleResponse) o);
    }
}
