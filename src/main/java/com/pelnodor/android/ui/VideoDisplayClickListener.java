/*
 * On click, has the video display activity send its result and finish through sendResultAndFinish.
 */
package com.pelnodor.android.ui;

import android.view.View;

class VideoDisplayClickListener implements View.OnClickListener {

    final VideoDisplayActivity activity;

    VideoDisplayClickListener(VideoDisplayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.sendResultAndFinish();
    }
}
