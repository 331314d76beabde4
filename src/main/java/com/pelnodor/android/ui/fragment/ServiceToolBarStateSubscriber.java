/*
 * Applies the fetched favourite state to the service toolbar: each response arrives through call
 * and, on success, the returned flag sets the favourite's visibility.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.http.response.BooleanResponse;
import com.pelnodor.android.subscriber.RequestSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;

class ServiceToolBarStateSubscriber extends RequestSubscriber<BooleanResponse>
{
    final ServiceToolBarFragment fragment;

    ServiceToolBarStateSubscriber(ServiceToolBarFragment fragment, SubscriptionHost host)
    {
        super(host);
        this.fragment = fragment;
    }

    @Override
    public void call(BooleanResponse booleanResponse)
    {
        handleState(booleanResponse);
    }

    public void handleState(BooleanResponse booleanResponse)
    {
        // An unsuccessful response is ignored without any message, leaving the toolbar as it was.
        if (booleanResponse.isSuccess())
        {
            fragment.setFavVisible(booleanResponse.data);
        }
    }
}
