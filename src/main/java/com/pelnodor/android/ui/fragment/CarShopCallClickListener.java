/*
 * Click handler that forwards a click on the bound view to the toolbar's call action.
 */
package com.pelnodor.android.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarShopCallClickListener extends DebouncingOnClickListener {
    final CarShopToolBar$$ViewBinder binder;
    final CarShopToolBar toolBar;

    CarShopCallClickListener(CarShopToolBar$$ViewBinder binder, CarShopToolBar toolBar) {
        this.binder = binder;
        this.toolBar = toolBar;
    }

    /**
     * DebouncingOnClickListener drops further clicks until it re-enables itself, so a quick double
     * tap calls onCall only once.
     */
    @Override
    public void doClick(View view) {
        toolBar.onCall();
    }

}
