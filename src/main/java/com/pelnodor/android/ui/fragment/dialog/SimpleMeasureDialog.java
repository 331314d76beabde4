/*
 * Base for two-button dialogs whose title and message come from subclass resources. The confirm
 * and cancel buttons both route to onClick, which calls onConfirm or onCancel. Subclasses must
 * implement onConfirm, while onCancel does nothing by default.
 */
package com.pelnodor.android.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pelnodor.android.R;
import com.pelnodor.android.widget.DialogBuilder;

public abstract class SimpleMeasureDialog extends BaseDialogFragment implements View.OnClickListener {
    abstract int getTitleRes();

    abstract int getMessageRes();

    abstract void onConfirm();

    void onCancel() {
    }

    @Override
    public void onClick(View v) {
        // Any view other than the positive button counts as cancel. Neither path dismisses here, so
        // subclasses close the dialog themselves.
        if (v.getId() == R.id.positive_button) {
            onConfirm();
        } else {
            onCancel();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DialogBuilder builder = new DialogBuilder(getActivity())
                .setTitle(getTitleRes())
                .setContentLayout(R.layout.dialog_simple_measure)
                .setPositiveButton(R.string.confirm, this)
                .setNegativeButton(R.string.cancel, this);

        TextView contentView = (TextView) builder.getView().findViewById(R.id.content);
        // getMessageRes must return a string resource id, since it goes to setText(int).
        contentView.setText(getMessageRes());
        return builder.getDialog();
    }
}
