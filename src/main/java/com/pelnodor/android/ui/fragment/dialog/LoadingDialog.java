/*
 * Shows a progress message as a dialog fragment, with the text passed in arguments under
 * LOADING_MSG and kept across recreation through saved state. showDialog replaces any dialog
 * already shown under the same tag, and onCreateDialog reads the message back. An empty message
 * falls back to a default loading prompt.
 */
package com.pelnodor.android.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.pelnodor.android.R;
import com.pelnodor.android.widget.DialogBuilder;

public class LoadingDialog extends BaseDialogFragment {
    public static String TAG = LoadingDialog.class.getSimpleName();

    public static DialogFragment showDialog(FragmentManager manager, String message) {
        synchronized (LoadingDialog.class) {
            DialogFragment dialog = (DialogFragment) manager.findFragmentByTag(TAG);
            // Drops an earlier dialog with the same tag, so repeated calls replace it rather than
            // stacking a second one.
            if (dialog != null) manager.beginTransaction().remove(dialog).commitAllowingStateLoss();

            dialog = new LoadingDialog();
            Bundle args = new Bundle();
            args.putString("LOADING_MSG", message);
            dialog.setArguments(args);
            try {
                dialog.show(manager, TAG);
            } catch (Exception e) {
            }
            return dialog;
        }
    }

    private String message;

    private void initViews(Bundle savedInstanceState, View dialogView) {
        // Arguments win, and saved state is read only when the arguments lack the message key.
        if (!restoreArguments(getArguments())) restoreArguments(savedInstanceState);
        message = TextUtils.isEmpty(message) ? getString(R.string.prompt_loading) : message;
        ((TextView) dialogView.findViewById(R.id.msg)).setText(message);
    }

    @Override
    boolean restoreArguments(Bundle args) {
        // Without the key, the base class decides whether anything was restored.
        if (args == null || !args.containsKey("LOADING_MSG")) return super.restoreArguments(args);

        message = args.getString("LOADING_MSG");
        return true;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DialogBuilder builder = new DialogBuilder(getActivity())
                .hideTitle()
                .setContentLayout(R.layout.dialog_loading);

        initViews(savedInstanceState, builder.getView());
        return builder.getDialog();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key that restoreArguments reads.
        outState.putString("LOADING_MSG", message);
    }
}
