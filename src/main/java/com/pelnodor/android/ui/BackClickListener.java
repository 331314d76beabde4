/*
 * Treats a click on the view it is attached to as a back press on the title-bar activity.
 */
package com.pelnodor.android.ui;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    final BackableTitleBarActivity activity;

    BackClickListener(BackableTitleBarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
