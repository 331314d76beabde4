/*
 * Handles the reply to a v2 favourite toggle. The reply carries no new state, so the subscriber is
 * built with the flag as it was before the request and, on success, inverts it for the toolbar and
 * picks the matching message.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.App;
import com.pelnodor.android.R;
import com.pelnodor.android.http.response.SimpleResponse;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;

class ToolBarV2ToggleSubscriber extends NetworkSubscriber<SimpleResponse>
{
    final ToolBarV2Fragment fragment;
    final boolean wasFav;

    ToolBarV2ToggleSubscriber(ToolBarV2Fragment fragment, SubscriptionHost host, boolean wasFav)
    {
        super(host);
        this.fragment = fragment;
        this.wasFav = wasFav;
    }

    @Override
    public void onNext(SimpleResponse simpleResponse)
    {
        handleToggleResult(simpleResponse);
    }


    public void handleToggleResult(SimpleResponse simpleResponse)
    {
        if (simpleResponse.isSuccess())
        {
            fragment.setFavSelected(!wasFav);
            // Example: wasFav true selects false and shows fav_remove_success; wasFav false
            // selects true and shows fav_add_success.
            App.showMessage(Integer.valueOf(wasFav ? R.string.fav_remove_success : R.string.fav_add_success));
        }
        else
        {
            App.showMessage(simpleResponse.message);
        }
    }
}
