package com.pelnodor.android.ui;

import android.view.View;

/**
 * Click handler forwarding to CouponActivity.useCoupon; the view is ignored.
 */
class CouponClickListener implements View.OnClickListener {
    final CouponActivity activity;

    CouponClickListener(CouponActivity couponActivity) {
        this.activity = couponActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.useCoupon();
    }
}
