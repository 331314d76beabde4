package com.pelnodor.android.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.pelnodor.android.R;
import com.pelnodor.android.router.ActivityNavigator;
import com.pelnodor.android.ui.S1sActivity;
import com.pelnodor.android.widget.DialogBuilder;

/**
 * Dialog whose confirm button starts S1sActivity, then dismisses it and finishes the current
 * activity.
 */
public class InvalidateS1sActivitiesDialog extends BaseDialogFragment implements View.OnClickListener {
    @Override
    public void onClick(View view) {
        // The new activity is started before finish(), while getActivity() still returns the host.
        ActivityNavigator.start(getActivity(), S1sActivity.class);
        dismiss();
        getActivity().finish();
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // The confirm button is the only control, and it runs onClick.
        return new DialogBuilder(getActivity()).setPositiveButton(R.string.confirm, this).getDialog();
    }
}
