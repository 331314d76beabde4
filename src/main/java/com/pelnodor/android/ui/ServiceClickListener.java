/*
 * Click listener that calls ServiceActivity.openPublish each time its view is clicked.
 */
package com.pelnodor.android.ui;

import android.view.View;

class ServiceClickListener implements View.OnClickListener {
    final ServiceActivity activity;

    ServiceClickListener(ServiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openPublish();
    }
}
