package com.pelnodor.android.ui;

import android.view.View;

/**
 * Bound to one pay item; a click asks confirmDelete about that item's id.
 */
class FeePayInfoClickListener implements View.OnClickListener {
    final FeePayInfoActivity activity;
    final String payItemId;

    FeePayInfoClickListener(FeePayInfoActivity feePayInfoActivity, String payItemId) {
        this.activity = feePayInfoActivity;
        this.payItemId = payItemId;
    }

    @Override
    public void onClick(View view) {
        this.activity.confirmDelete(this.payItemId);
    }
}
