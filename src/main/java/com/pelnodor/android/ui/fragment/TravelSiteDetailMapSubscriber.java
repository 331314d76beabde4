/*
 * Routes from a travel site to a linked detail screen. The parsed map's api value picks a travel
 * line or a travel note activity, and either one opens with the id fixed at construction.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.subscriber.RequestSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;
import com.pelnodor.android.ui.TravelLineDetailActivity;
import com.pelnodor.android.ui.TravelNoteDetailActivity;

import java.util.Map;

class TravelSiteDetailMapSubscriber extends RequestSubscriber<Map<String, String>>
{
    final TravelSiteDetailFragment fragment;
    final String id;

    TravelSiteDetailMapSubscriber(TravelSiteDetailFragment fragment, SubscriptionHost host, String id)
    {
        super(host);
        this.fragment = fragment;
        this.id = id;
    }

    @Override
    public void call(Map<String, String> params)
    {
        openDetailByApi(params);
    }

    public void openDetailByApi(Map<String, String> params)
    {
        String api = params.get("api");

        // Comparing from the literal side lets a missing api key, which yields null, fall through
        // both branches without throwing. Any other unmatched value also opens nothing.
        if ("getLineById".equals(api))
        {
            TravelLineDetailActivity.start(fragment.getActivity(), id);
        }
        else if ("getNotesById".equals(api))
        {
            TravelNoteDetailActivity.start(fragment.getActivity(), id);
        }
    }
}
