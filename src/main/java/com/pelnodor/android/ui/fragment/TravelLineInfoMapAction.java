/*
 * Rx action that passes each parsed parameter map, together with the URL it was built with, to the
 * travel line info fragment's API result handler.
 */
package com.pelnodor.android.ui.fragment;

import java.util.Map;

import rx.functions.Action1;

class TravelLineInfoMapAction implements Action1<Map<String, String>>
{
    final TravelLineInfoFragment fragment;
    final String url;

    TravelLineInfoMapAction(TravelLineInfoFragment fragment, String url)
    {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void call(Map<String, String> params)
    {
        applyParams(params);
    }

    public void applyParams(Map<String, String> params)
    {
        fragment.handleApiResult(url, params);
    }
}
