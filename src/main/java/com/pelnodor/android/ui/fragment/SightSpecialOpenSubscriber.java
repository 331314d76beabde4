/*
 * Receives a special's id from a request stream and opens the sight special screen for it, using
 * the hosting fragment's activity as the launching context.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.subscriber.RequestSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;
import com.pelnodor.android.ui.SightSpecialActivity;

class SightSpecialOpenSubscriber extends RequestSubscriber<String>
{
    final SightInfoDetailFragment fragment;

    SightSpecialOpenSubscriber(SightInfoDetailFragment fragment, SubscriptionHost host)
    {
        super(host);
        this.fragment = fragment;
    }

    @Override
    public void call(String specialId)
    {
        openSpecial(specialId);
    }

    public void openSpecial(String specialId)
    {
        // getActivity returns null once the fragment is detached, so this relies on the fragment
        // still being attached.
        SightSpecialActivity.start(fragment.getActivity(), specialId);
    }
}
