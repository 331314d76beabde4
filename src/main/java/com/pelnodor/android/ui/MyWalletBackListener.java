/*
 * Acts on the back button according to backCode. With 0 it does a normal back press. With 261 it
 * passes RESULT_OK and null data to the activity's own onActivityResult, then finishes. Any other
 * value does nothing.
 */
package com.pelnodor.android.ui;

import android.app.Activity;
import android.view.View;

class MyWalletBackListener implements View.OnClickListener {
    final MyWalletActivity activity;

    MyWalletBackListener(MyWalletActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.backCode == 0) {
            activity.onBackPressed();
        } else if (activity.backCode == 261) {
            activity.onActivityResult(activity.backCode, Activity.RESULT_OK, null);
            activity.finish();
        }
    }
}
