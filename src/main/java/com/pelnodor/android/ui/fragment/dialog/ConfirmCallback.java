/*
 * Receives a confirm dialog's positive or negative choice, with that dialog passed in.
 */
package com.pelnodor.android.ui.fragment.dialog;

import android.support.v4.app.DialogFragment;

public interface ConfirmCallback {
    void onPositive(DialogFragment dialog);

    void onNegative(DialogFragment dialog);
}
