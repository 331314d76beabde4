/*
 * Calls submitReport on every click. There is no debouncing, so each tap calls it again.
 */
package com.pelnodor.android.ui;

import android.view.View;

class ReportClickListener implements View.OnClickListener {
    final ReportActivity activity;

    ReportClickListener(ReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submitReport();
    }
}
