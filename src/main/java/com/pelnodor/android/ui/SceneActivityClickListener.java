/*
 * Click listener that calls SceneActivity.openMineReport on every click of its view.
 */
package com.pelnodor.android.ui;

import android.view.View;

class SceneActivityClickListener implements View.OnClickListener {
    final SceneActivity activity;

    SceneActivityClickListener(SceneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openMineReport();
    }
}
