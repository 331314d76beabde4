/*
 * Once a shake-win request succeeds, opens the wallet screen for a result; a failed response shows
 * its message and opens nothing.
 */
package com.pelnodor.android.ui.fragment;

import android.content.Intent;

import com.pelnodor.android.App;
import com.pelnodor.android.http.response.HtmlResponse;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;
import com.pelnodor.android.ui.MyWalletActivity;

class YaoWinWalletSubscriber extends NetworkSubscriber<HtmlResponse>
{
    final YaoWinFragment fragment;

    YaoWinWalletSubscriber(YaoWinFragment fragment, SubscriptionHost host)
    {
        super(host);
        this.fragment = fragment;
    }

    @Override
    public void onNext(HtmlResponse htmlResponse)
    {
        handleWalletResult(htmlResponse);
    }

    public void handleWalletResult(HtmlResponse htmlResponse)
    {
        if (htmlResponse.isSuccess())
        {
            Intent intent = new Intent(fragment.getActivity(), MyWalletActivity.class);
            // The same value goes into the backCode extra and the request code, so the wallet
            // screen receives the code it was started with.
            intent.putExtra("backCode", 261);
            // Calling startActivityForResult on the fragment routes the result back to this
            // fragment's onActivityResult.
            fragment.startActivityForResult(intent, 261);
        }
        else
        {
            App.showMessage(htmlResponse.message);
        }
    }
}
