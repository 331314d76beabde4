/*
 * Click listener for the travel toolbar's share button: the Butter Knife debouncing base ignores
 * rapid repeat taps, and each accepted tap calls the fragment's share handler on the travel book
 * toolbar.
 */
package com.pelnodor.android.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TravelShareClickListener extends DebouncingOnClickListener
{
    final TravelBookToolBarFragment$$ViewBinder viewBinder;
    final TravelBookToolBarFragment fragment;

    TravelShareClickListener(TravelBookToolBarFragment$$ViewBinder viewBinder, TravelBookToolBarFragment fragment)
    {
        this.viewBinder = viewBinder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v)
    {
        fragment.onShareBtnClick();
    }
}
