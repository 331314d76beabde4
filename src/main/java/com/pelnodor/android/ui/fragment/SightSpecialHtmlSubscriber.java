/*
 * Renders the HTML of a sight special detail page and ends the fragment's refresh indicator when
 * the request finishes either way. Success loads the markup and failure shows the response
 * message. A stream error is passed to the fragment before the indicator is hidden.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.App;
import com.pelnodor.android.http.response.HtmlResponse;
import com.pelnodor.android.subscriber.LifecycleSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;

class SightSpecialHtmlSubscriber extends LifecycleSubscriber<HtmlResponse>
{
    final SightSpecialDetailFragment fragment;

    SightSpecialHtmlSubscriber(SightSpecialDetailFragment fragment, SubscriptionHost host)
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
        }
        else
        {
            App.showMessage(htmlResponse.message);
        }
    }

    @Override
    public void onCompleted()
    {
        // Both terminal callbacks hide the indicator, so it is cleared whichever way the stream
        // ends.
        fragment.hideRefreshing();
    }

    @Override
    public void onError(Throwable e)
    {
        fragment.onError(e);
        fragment.hideRefreshing();
    }
}
