/*
 * Handles the server's answer to a favourite toggle from the service toolbar. On success the
 * returned flag sets the favourite's visibility and picks the matching confirmation; otherwise the
 * server message is shown.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.App;
import com.pelnodor.android.R;
import com.pelnodor.android.http.response.BooleanResponse;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;

class ServiceToolBarFavSubscriber extends NetworkSubscriber<BooleanResponse>
{
    final ServiceToolBarFragment fragment;

    ServiceToolBarFavSubscriber(ServiceToolBarFragment fragment, SubscriptionHost host)
    {
        super(host);
        this.fragment = fragment;
    }

    @Override
    public void onNext(BooleanResponse booleanResponse)
    {
        handleFavResult(booleanResponse);
    }

    public void handleFavResult(BooleanResponse booleanResponse)
    {
        if (booleanResponse.isSuccess())
        {
            fragment.setFavVisible(booleanResponse.data);
            // data is the new state: true shows add_fav_success, and false shows
            // remove_fav_success.
            App.showMessage(Integer.valueOf(booleanResponse.data ? R.string.add_fav_success : R.string.remove_fav_success));
        }
        else
        {
            App.showMessage(booleanResponse.message);
        }
    }
}
