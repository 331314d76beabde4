/*
 * Dismisses the loading dialog that ShowLoadingDialogRunnable stored on BaseActivity and clears
 * that shared dialogFragment field.
 */
package com.pelnodor.android.ui;

import com.pelnodor.android.App;

class DismissLoadingDialogRunnable implements Runnable {

    final BaseActivity activity;

    DismissLoadingDialogRunnable(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.dialogFragment != null) {
            try {
                activity.dialogFragment.dismiss();
            } catch (Exception ignored) {
            }
            App.logInfo("dismissLoadingDialog");
        } else {
            App.logInfo("NULL dismissLoadingDialog");
        }
        // Cleared in both branches, so a second run finds null and only logs.
        activity.dialogFragment = null;
    }
}
