/*
 * Click listener for the shake tab bar's submit button: the Butter Knife debouncing base ignores
 * rapid repeat taps, and each accepted tap calls the fragment's submit handler.
 */
package com.pelnodor.android.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class YaoSubmitClickListener extends DebouncingOnClickListener
{
    final YaoTabBarFragment$$ViewBinder viewBinder;
    final YaoTabBarFragment fragment;

    YaoSubmitClickListener(YaoTabBarFragment$$ViewBinder viewBinder, YaoTabBarFragment fragment)
    {
        this.viewBinder = viewBinder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v)
    {
        fragment.onSubmitBtnClick();
    }
}
