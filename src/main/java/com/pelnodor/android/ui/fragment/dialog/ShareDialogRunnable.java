/*
 * Runnable whose only work is to call dismissLoading on the fragment it was built with.
 */
package com.pelnodor.android.ui.fragment.dialog;

class ShareDialogRunnable implements Runnable {
    final ShareDialogFragment fragment;

    ShareDialogRunnable(ShareDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.dismissLoading();
    }
}
