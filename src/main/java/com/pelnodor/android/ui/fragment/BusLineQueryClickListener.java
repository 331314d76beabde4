/*
 * Click listener for the bus line query button: the debouncing base from Butter Knife drops rapid
 * repeat clicks, and each accepted click runs the fragment's query handler.
 */
package com.pelnodor.android.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BusLineQueryClickListener extends DebouncingOnClickListener
{
    final BusLineFragment$$ViewBinder viewBinder;
    final BusLineFragment fragment;

    BusLineQueryClickListener(BusLineFragment$$ViewBinder viewBinder, BusLineFragment fragment)
    {
        this.viewBinder = viewBinder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v)
    {
        fragment.onQueryBtnClick();
    }
}
