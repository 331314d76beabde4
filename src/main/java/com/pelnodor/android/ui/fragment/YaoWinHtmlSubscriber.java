/*
 * Renders the page shown after a shake and plays a sound through the shared SoundPlayer, keyed by
 * the response message. An unsuccessful response shows the message instead and plays nothing.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.App;
import com.pelnodor.android.http.response.HtmlResponse;
import com.pelnodor.android.router.SoundPlayer;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;

class YaoWinHtmlSubscriber extends NetworkSubscriber<HtmlResponse>
{
    final YaoWinFragment fragment;

    YaoWinHtmlSubscriber(YaoWinFragment fragment, SubscriptionHost host)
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
        // Both branches use message: as the sound key on success and as display text on failure.
        if (htmlResponse.isSuccess())
        {
            fragment.loadHtml(htmlResponse.html);
            // After a shake the message names the draw's outcome, WIN or LOSE, the shake screen's sounds.
            SoundPlayer.getInstance().play(htmlResponse.message);
        }
        else
        {
            App.showMessage(htmlResponse.message);
        }
    }
}
