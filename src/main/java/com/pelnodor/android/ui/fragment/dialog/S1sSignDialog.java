/*
 * Sign confirmation dialog that reports its result straight to the host activity's
 * onActivityResult under requestCode. It sends RESULT_OK on confirm and RESULT_CANCELED on cancel.
 */
package com.pelnodor.android.ui.fragment.dialog;

import android.app.Activity;

import com.pelnodor.android.R;
import com.pelnodor.android.ui.BaseActivity;

public class S1sSignDialog extends SimpleMeasureDialog {
    public static int requestCode = 2241297;

    @Override
    int getTitleRes() {
        return R.string.sign_title;
    }

    @Override
    int getMessageRes() {
        return R.string.s1s_sign_message;
    }

    @Override
    void onConfirm() {
        ((BaseActivity) getActivity()).onActivityResult(requestCode, Activity.RESULT_OK, null);
        // Only the confirm path dismisses here.
        dismiss();
    }

    @Override
    void onCancel() {
        ((BaseActivity) getActivity()).onActivityResult(requestCode, Activity.RESULT_CANCELED, null);
    }
}
