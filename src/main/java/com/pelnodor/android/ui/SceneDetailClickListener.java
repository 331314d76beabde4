/*
 * Click listener that calls SceneDetailActivity.openEdit each time its view is clicked.
 */
package com.pelnodor.android.ui;

import android.view.View;

class SceneDetailClickListener implements View.OnClickListener {
    final SceneDetailActivity activity;

    SceneDetailClickListener(SceneDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openEdit();
    }
}
