/*
 * Renders the HTML for a shake campaign page. On success it also broadcasts the response message
 * on the default EventBus as a YaoDateEvent; a failure only shows that message.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.App;
import com.pelnodor.android.event.YaoDateEvent;
import com.pelnodor.android.http.response.HtmlResponse;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;

import de.greenrobot.event.EventBus;

class YaoHtmlSubscriber extends NetworkSubscriber<HtmlResponse>
{
    final YaoFragment fragment;

    YaoHtmlSubscriber(YaoFragment fragment, SubscriptionHost host)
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
        if (htmlResponse.isSuccess())
        {
            fragment.loadHtml(htmlResponse.html);
            // The event goes out after the markup is handed to the fragment, and subscribers to
            // YaoDateEvent receive the message text.
            EventBus.getDefault()
                    .post(new YaoDateEvent(htmlResponse.message));
        }
        else
        {
            App.showMessage(htmlResponse.message);
        }
    }
}
