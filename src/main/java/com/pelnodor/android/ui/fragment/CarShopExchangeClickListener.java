/*
 * Click handler that forwards a click on the bound view to the toolbar's exchange action.
 */
package com.pelnodor.android.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CarShopExchangeClickListener extends DebouncingOnClickListener {
    final CarShopToolBar$$ViewBinder binder;
    final CarShopToolBar toolBar;

    CarShopExchangeClickListener(CarShopToolBar$$ViewBinder binder, CarShopToolBar toolBar) {
        this.binder = binder;
        this.toolBar = toolBar;
    }

    /**
     * Because of the debouncing base class, a second tap that arrives before the listener
     * re-enables does not reach onExchange.
     */
    @Override
    public void doClick(View view) {
        toolBar.onExchange();
    }

}
