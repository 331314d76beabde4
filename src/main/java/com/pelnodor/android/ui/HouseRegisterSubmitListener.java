/*
 * Runs the activity's submit when the registration submit view is tapped. It uses ButterKnife's
 * DebouncingOnClickListener, so taps arriving too close together are dropped and submit is not
 * fired twice.
 */
package com.pelnodor.android.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HouseRegisterSubmitListener extends DebouncingOnClickListener {

    final HouseRegisterActivity activity;
    final HouseRegisterActivity$$ViewBinder binder;

    HouseRegisterSubmitListener(HouseRegisterActivity$$ViewBinder binder, HouseRegisterActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.submit();
    }
}
