/*
 * Handles the result of a favourite add or remove from the toolbar. On success the returned flag
 * becomes the button's selected state and chooses the confirmation text; otherwise the server
 * message is shown.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.App;
import com.pelnodor.android.R;
import com.pelnodor.android.http.response.BooleanResponse;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;

class ToolBarFavResultSubscriber extends NetworkSubscriber<BooleanResponse>
{
    final ToolBarFavFragment fragment;

    ToolBarFavResultSubscriber(ToolBarFavFragment fragment, SubscriptionHost host)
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
            fragment.setFavSelected((booleanResponse.data));
            // true means the item is now a favourite, giving fav_add_success; false gives
            // fav_remove_success.
            App.showMessage(Integer.valueOf(booleanResponse.data ? R.string.fav_add_success : R.string.fav_remove_success));
        }
        else
        {
            App.showMessage(booleanResponse.message);
        }
    }
}
