/*
 * Reads a v2 favourite status code and, on success, sets whether the toolbar's favourite is
 * selected.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.http.response.BaseResponse;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;

class ToolBarV2StatusSubscriber extends NetworkSubscriber<BaseResponse<Integer>>
{
    final ToolBarV2Fragment fragment;

    ToolBarV2StatusSubscriber(ToolBarV2Fragment fragment, SubscriptionHost host)
    {
        super(host);
        this.fragment = fragment;
    }

    @Override
    public void onNext(BaseResponse<Integer> status)
    {
        handleStatus(status);
    }

    public void handleStatus(BaseResponse<Integer> status)
    {
        if (status.isSuccess())
        {
            // Only a code of 1 selects; any other value, such as 0, clears the selection. data is
            // unboxed here, so it must not be null.
            fragment.setFavSelected(status.data == 1);
        }
    }
}
