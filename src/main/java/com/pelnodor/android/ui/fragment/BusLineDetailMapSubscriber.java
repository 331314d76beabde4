/*
 * Receives the parameters parsed from a bus line URL and passes each map to the detail fragment,
 * which loads the line from them. A parse error shows an invalid-request message instead.
 * Completion needs no action because every map is handled as it arrives.
 */
package com.pelnodor.android.ui.fragment;

import android.util.Log;

import com.pelnodor.android.App;
import com.pelnodor.android.R;
import com.pelnodor.android.subscriber.LifecycleSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;

import java.util.Map;

class BusLineDetailMapSubscriber extends LifecycleSubscriber<Map<String, String>>
{
    final BusLineDetailFragment fragment;

    BusLineDetailMapSubscriber(BusLineDetailFragment fragment, SubscriptionHost host)
    {
        super(host);
        this.fragment = fragment;
    }

    @Override
    public void onNext(Map<String, String> params)
    {
        handleParsedUrl(params);
    }

    @Override
    public void onCompleted()
    {
    }

    @Override
    public void onError(Throwable e)
    {
        Log.d("#######", "url parse error", e);
        Log.v("#######", fragment.url);
        App.showMessage(Integer.valueOf(R.string.invalid_request));
    }

    public void handleParsedUrl(Map<String, String> params)
    {
        fragment.loadLine(params);
    }
}
