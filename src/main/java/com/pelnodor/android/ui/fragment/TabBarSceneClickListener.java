/*
 * Click listener for the tab bar's scene button: the Butter Knife debouncing base ignores rapid
 * repeat taps, and each accepted tap calls the fragment's scene handler.
 */
package com.pelnodor.android.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TabBarSceneClickListener extends DebouncingOnClickListener
{
    final TabBarFragment$$ViewBinder viewBinder;
    final TabBarFragment fragment;

    TabBarSceneClickListener(TabBarFragment$$ViewBinder viewBinder, TabBarFragment fragment)
    {
        this.viewBinder = viewBinder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v)
    {
        fragment.onSceneBtnClick();
    }
}
