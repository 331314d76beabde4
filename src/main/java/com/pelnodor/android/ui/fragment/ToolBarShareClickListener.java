/*
 * Click listener for the toolbar's share button: the Butter Knife debouncing base ignores rapid
 * repeat taps, and each accepted tap calls the fragment's share handler.
 */
package com.pelnodor.android.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ToolBarShareClickListener extends DebouncingOnClickListener
{
    final ToolBarFragment$$ViewBinder viewBinder;
    final ToolBarFragment fragment;

    ToolBarShareClickListener(ToolBarFragment$$ViewBinder viewBinder, ToolBarFragment fragment)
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
