/*
 * Click listener for the toolbar's favourite button: the Butter Knife debouncing base ignores
 * rapid repeat taps, and each accepted tap passes the clicked view to the fragment's favourite
 * handler.
 */
package com.pelnodor.android.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ToolBarFavClickListener extends DebouncingOnClickListener
{
    final ToolBarFragment$$ViewBinder viewBinder;
    final ToolBarFragment fragment;

    ToolBarFavClickListener(ToolBarFragment$$ViewBinder viewBinder, ToolBarFragment fragment)
    {
        this.viewBinder = viewBinder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v)
    {
        fragment.onFavBtnClick(v);
    }
}
