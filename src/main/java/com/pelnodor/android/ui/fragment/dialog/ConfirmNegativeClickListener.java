/*
 * Forwards a negative click to the ConfirmDialog's listener after resolveListener runs. If no
 * listener is set, the click does nothing.
 */
package com.pelnodor.android.ui.fragment.dialog;

import android.view.View;

class ConfirmNegativeClickListener implements View.OnClickListener {
    final ConfirmDialog dialog;

    ConfirmNegativeClickListener(ConfirmDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.resolveListener();
        if (dialog.listener != null) dialog.listener.onNegative(dialog);
    }
}
