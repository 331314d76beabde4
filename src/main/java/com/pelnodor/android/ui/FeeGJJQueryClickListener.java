package com.pelnodor.android.ui;

import android.view.View;

/**
 * Click handler forwarding to FeeGJJQueryActivity.unsubscribeGjj; the view is ignored.
 */
class FeeGJJQueryClickListener implements View.OnClickListener {
    final FeeGJJQueryActivity activity;

    FeeGJJQueryClickListener(FeeGJJQueryActivity feeGJJQueryActivity) {
        this.activity = feeGJJQueryActivity;
    }

    @Override
    public void onClick(View view) {
        this.activity.unsubscribeGjj();
    }
}
