package com.pelnodor.android.ui;

import android.view.View;

/**
 * Click handler forwarding to CouponGiveActivity.sendContactEvent.
 */
class CouponGiveClickListener implements View.OnClickListener {
    final CouponGiveActivity activity;

    CouponGiveClickListener(CouponGiveActivity couponGiveActivity) {
        this.activity = couponGiveActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.sendContactEvent();
    }
}
