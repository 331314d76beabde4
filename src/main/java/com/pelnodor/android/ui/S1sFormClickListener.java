/*
 * Click listener that calls S1sFormActivity.submit on every click of the view it is attached to.
 */
package com.pelnodor.android.ui;

import android.view.View;

class S1sFormClickListener implements View.OnClickListener {
    final S1sFormActivity activity;

    S1sFormClickListener(S1sFormActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.submit();
    }
}
