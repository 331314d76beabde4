package com.pelnodor.android.ui;

import android.support.v4.widget.DrawerLayout.SimpleDrawerListener;
import android.view.View;

class CarDrawerListener extends SimpleDrawerListener {
    final CarActivity activity;

    CarDrawerListener(CarActivity carActivity) {
        this.activity = carActivity;
    }

    @Override
    public void onDrawerClosed(View view) {
        super.onDrawerClosed(view);
        // 1 is LOCK_MODE_LOCKED_CLOSED. Once closed, the drawer cannot be swiped open, only opened
        // from code.
        this.activity.drawer.setDrawerLockMode(1);
    }
}
