/*
 * Closes the guide screen on click. It reads the activity through the adapter's weak reference and
 * does nothing once that reference has been cleared.
 */
package com.pelnodor.android.ui;

import android.view.View;

class GuideFinishClickListener implements View.OnClickListener {

    final GuidePagerAdapter adapter;

    GuideFinishClickListener(GuidePagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if( adapter.activityRef.get() != null ){
            adapter.activityRef.get().finish();
        }
    }
}
