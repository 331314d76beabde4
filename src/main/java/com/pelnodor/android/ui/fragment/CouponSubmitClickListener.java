/*
 * Click handler that sends a click on the bound submit view to the coupon toolbar fragment's
 * submit handler.
 */
package com.pelnodor.android.ui.fragment;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CouponSubmitClickListener extends DebouncingOnClickListener {
    final CouponGiveToolBarFragment$$ViewBinder binder;
    final CouponGiveToolBarFragment fragment;

    CouponSubmitClickListener(CouponGiveToolBarFragment$$ViewBinder binder, CouponGiveToolBarFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
        // A second tap that arrives before the debouncing listener re-enables is dropped, so a
        // quick double tap submits only once.
        fragment.onSubmitBtnClick();
    }

}
