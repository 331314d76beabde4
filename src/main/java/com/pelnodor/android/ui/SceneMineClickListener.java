/*
 * Click listener that calls SceneMineActivity.openReport whenever its view is clicked.
 */
package com.pelnodor.android.ui;

import android.view.View;

class SceneMineClickListener implements View.OnClickListener {
    final SceneMineActivity activity;

    SceneMineClickListener(SceneMineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openReport();
    }
}
