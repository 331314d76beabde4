/*
 * Debounced click handler that calls onSubmitBtnClick on the given TravelBookDialog. The
 * DebouncingOnClickListener base routes each accepted click to doClick.
 */
package com.pelnodor.android.ui.fragment.dialog;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TravelBookSubmitListener extends DebouncingOnClickListener {
    final TravelBookDialog$$ViewBinder binder;
    final TravelBookDialog dialog;

    TravelBookSubmitListener(TravelBookDialog$$ViewBinder binder, TravelBookDialog dialog) {
        this.binder = binder;
        this.dialog = dialog;
    }

    @Override
    public void doClick(View v) {
        dialog.onSubmitBtnClick();
    }
}
