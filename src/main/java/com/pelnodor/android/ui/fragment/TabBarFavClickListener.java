/*
 * Click listener for the tab bar's favourite button: the Butter Knife debouncing base ignores
 * rapid repeat taps, and each accepted tap calls the fragment's favourite handler.
 */
package com.pelnodor.android.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TabBarFavClickListener extends DebouncingOnClickListener
{
    final TabBarFragment$$ViewBinder viewBinder;
    final TabBarFragment fragment;

    TabBarFavClickListener(TabBarFragment$$ViewBinder viewBinder, TabBarFragment fragment)
    {
        this.viewBinder = viewBinder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v)
    {
        fragment.onFavBtnClick();
    }
}
