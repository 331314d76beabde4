/*
 * Shows a new loading dialog and stores it in the activity's dialogFragment, which
 * DismissLoadingDialogRunnable later dismisses and clears.
 */
package com.pelnodor.android.ui;

import com.pelnodor.android.App;
import com.pelnodor.android.ui.fragment.dialog.LoadingDialog;

class ShowLoadingDialogRunnable implements Runnable {

    final BaseActivity activity;

    ShowLoadingDialogRunnable(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Runs before the new dialog replaces the stored reference.
        activity.hideLoading();

        App.logInfo("showLoadingDialog");
        activity.dialogFragment = LoadingDialog.showDialog(activity.getSupportFragmentManager(), null);
    }
}
