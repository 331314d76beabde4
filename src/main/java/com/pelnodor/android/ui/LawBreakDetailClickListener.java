/*
 * Click handler that asks the detail activity to confirm deletion instead of deleting directly.
 */
package com.pelnodor.android.ui;

import android.view.View;

class LawBreakDetailClickListener implements View.OnClickListener {

    final LawBreakDetailActivity activity;

    LawBreakDetailClickListener(LawBreakDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.confirmDelete();
    }
}
