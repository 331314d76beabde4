/*
 * ButterKnife click listener whose doClick forwards to the fragment's onBookBtnClick. The view
 * argument is ignored, and the debouncing base class drops repeated clicks that arrive close
 * together.
 */
package com.pelnodor.android.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HouseToolBarBookClickListener extends DebouncingOnClickListener {
    final HouseToolBarFragment$$ViewBinder binder;
    final HouseToolBarFragment fragment;

    HouseToolBarBookClickListener(HouseToolBarFragment$$ViewBinder binder, HouseToolBarFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        fragment.onBookBtnClick();
    }
}
