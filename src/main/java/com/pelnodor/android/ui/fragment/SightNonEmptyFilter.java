/*
 * Predicate for an Rx stream of map URLs that lets a value through only when TextUtils.isEmpty
 * reports it as neither null nor zero-length.
 */
package com.pelnodor.android.ui.fragment;

import android.text.TextUtils;

import rx.functions.Func1;

class SightNonEmptyFilter implements Func1<String, Boolean>
{
    final SightInfoDetailFragment fragment;

    SightNonEmptyFilter(SightInfoDetailFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public Boolean call(String mapUrl)
    {
        return isNonEmpty(mapUrl);
    }

    public Boolean isNonEmpty(String mapUrl)
    {
        return !TextUtils.isEmpty(mapUrl);
    }
}
