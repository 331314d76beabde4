/*
 * Calls deleteCurrentPhoto on the photo viewer activity at every click. There is no debouncing, so
 * each tap makes its own delete call.
 */
package com.pelnodor.android.ui;

import android.view.View;

class PhotoDeleteClickListener implements View.OnClickListener {

    final PhotoDisplayDeleteActivity activity;

    PhotoDeleteClickListener(PhotoDisplayDeleteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.deleteCurrentPhoto();
    }
}
