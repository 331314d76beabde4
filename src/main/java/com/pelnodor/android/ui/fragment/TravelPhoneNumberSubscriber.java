/*
 * Receives a travel detail response that carries a phone number and hands the whole response to
 * the base detail fragment for display, or shows the response message if it reports failure.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.App;
import com.pelnodor.android.http.response.HtmlPhoneNumberResponse;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;

class TravelPhoneNumberSubscriber extends NetworkSubscriber<HtmlPhoneNumberResponse>
{
    final TravelDetailBaseFragment fragment;

    TravelPhoneNumberSubscriber(TravelDetailBaseFragment fragment, SubscriptionHost host)
    {
        super(host);
        this.fragment = fragment;
    }

    @Override
    public void onNext(HtmlPhoneNumberResponse phoneResponse)
    {
        handlePhoneNumber(phoneResponse);
    }

    public void handlePhoneNumber(HtmlPhoneNumberResponse phoneResponse)
    {
        if (phoneResponse.isSuccess())
        {
            // The whole response object is passed on, not only its phone field.
            fragment.showDetail(phoneResponse);
        }
        else
        {
            App.showMessage(phoneResponse.message);
        }
    }
}
