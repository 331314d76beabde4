/*
 * Click listener that calls SceneMineReportActivity.ensureLoggedIn on each click, leaving the
 * login check and its outcome to the activity.
 */
package com.pelnodor.android.ui;

import android.view.View;

class SceneMineReportClickListener implements View.OnClickListener {
    final SceneMineReportActivity activity;

    SceneMineReportClickListener(SceneMineReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.ensureLoggedIn();
    }
}
