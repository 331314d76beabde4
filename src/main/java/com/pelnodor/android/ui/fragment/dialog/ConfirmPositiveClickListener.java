/*
 * Forwards a positive click to the ConfirmDialog's listener after resolveListener runs. The dialog
 * is not dismissed here, and a null listener makes the click a no-op.
 */
package com.pelnodor.android.ui.fragment.dialog;

import android.view.View;

class ConfirmPositiveClickListener implements View.OnClickListener {
    final ConfirmDialog dialog;

    ConfirmPositiveClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.resolveListener();
        if (this.dialog.listener != null) this.dialog.listener.onPositive(dialog);
    }
}
