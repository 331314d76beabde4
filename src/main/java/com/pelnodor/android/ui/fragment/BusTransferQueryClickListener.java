/*
 * Forwards a tap on the query button to the fragment's onQueryBtnClick. The ButterKnife debouncing
 * base calls doClick and drops repeat taps that come too quickly; the binder field is not read.
 */
package com.pelnodor.android.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BusTransferQueryClickListener extends DebouncingOnClickListener {
    final BusTransferFragment$$ViewBinder binder;
    final BusTransferFragment fragment;

    BusTransferQueryClickListener(BusTransferFragment$$ViewBinder binder, BusTransferFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        this.fragment.onQueryBtnClick();
    }
}
