/*
 * Loads the toolbar's favourite state: a successful response sets the button's selection from its
 * flag, and a stream error resets the fragment's favourite state instead.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.http.response.BooleanResponse;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;

class ToolBarFavStateSubscriber extends NetworkSubscriber<BooleanResponse>
{
    final ToolBarFavFragment fragment;

    ToolBarFavStateSubscriber(ToolBarFavFragment fragment, SubscriptionHost host)
    {
        super(host);
        this.fragment = fragment;
    }

    @Override
    public void onNext(BooleanResponse booleanResponse)
    {
        handleFavState(booleanResponse);
    }

    @Override
    public void onError(Throwable e)
    {
        fragment.resetFavState();
    }

    public void handleFavState(BooleanResponse booleanResponse)
    {
        // A response that arrives but reports failure changes nothing, unlike a stream error,
        // which triggers the reset.
        if (booleanResponse.isSuccess())
        {
            fragment.setFavSelected((booleanResponse.data));
        }
    }
}
