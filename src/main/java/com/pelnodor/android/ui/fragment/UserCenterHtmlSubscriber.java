/*
 * Takes the HTML response for the user center page and either renders its markup in the fragment
 * or, when the response reports failure, shows the response message to the user.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.App;
import com.pelnodor.android.http.response.HtmlResponse;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;

class UserCenterHtmlSubscriber extends NetworkSubscriber<HtmlResponse>
{
    final UserCenterFragment fragment;

    UserCenterHtmlSubscriber(UserCenterFragment fragment, SubscriptionHost host)
    {
        super(host);
        this.fragment = fragment;
    }

    @Override
    public void onNext(HtmlResponse htmlResponse)
    {
        handleHtml(htmlResponse);
    }

    public void handleHtml(HtmlResponse htmlResponse)
    {
        // On failure nothing is loaded and the message text is shown instead.
        if (htmlResponse.isSuccess())
        {
            fragment.loadHtml(htmlResponse.html);
        }
        else
        {
            App.showMessage(htmlResponse.message);
        }
    }
}
