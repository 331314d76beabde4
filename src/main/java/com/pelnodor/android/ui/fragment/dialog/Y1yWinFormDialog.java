/*
 * Prize winner form that shows the prize name in the title and prefills name and phone from the
 * stored account. It also asks for an ID card number when the prize requires one. The prize,
 * activity id and detail id come from arguments or saved state, and a missing prize closes the
 * dialog at once. Confirm validates the fields and packs them with the ids into an Intent. It then
 * returns the Intent to the target fragment's onActivityResult with request code 257 and
 * RESULT_OK, and dismisses.
 */
package com.pelnodor.android.ui.fragment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;

import com.pelnodor.android.App;
import com.pelnodor.android.R;
import com.pelnodor.android.bean.Account;
import com.pelnodor.android.bean.Y1yPrize;
import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.exception.ApiException;
import com.pelnodor.android.ui.BaseActivity;
import com.pelnodor.android.widget.DialogBuilder;

public class Y1yWinFormDialog extends BaseDialogFragment implements View.OnClickListener {
    public static DialogFragment newInstance(Y1yPrize y1yPrize, String activityId, String detailId, String prizeName) {
        DialogFragment dialog = new Y1yWinFormDialog();
        Bundle args = new Bundle();
        args.putSerializable("Y1Y_PRIZE", y1yPrize);
        args.putSerializable("ACTIVITY_ID", activityId);
        args.putSerializable("DETAIL_ID", detailId);
        args.putSerializable("PRIZE_NAME", prizeName);
        dialog.setArguments(args);
        return dialog;
    }

    private EditText nameEdit, phoneEdit, certEdit;
    private Y1yPrize prize;
    private String activityId;
    private String detailId;

    private void initViews(View dialogView, Bundle savedInstanceState) {
        nameEdit = (EditText) findView(dialogView, R.id.name);
        phoneEdit = (EditText) findView(dialogView, R.id.phone);
        certEdit = (EditText) findView(dialogView, R.id.cert_input);

        // Arguments take priority, with saved state as the fallback. Restoring must come before
        // needsCert, which reads prize.
        if (!restoreArguments(getArguments())) restoreArguments(savedInstanceState);
        if (prize == null) {
            // Without a prize there is nothing to claim, so the form closes before touching the
            // account.
            dismiss();
            return;
        }

        // The ID card tip and input are made visible only for prizes whose isNeedCer is above
        // zero.
        if (needsCert()) {
            findView(dialogView, R.id.cert_tip).setVisibility(View.VISIBLE);
            certEdit.setVisibility(View.VISIBLE);
        }

        Account account;
        // If the account cannot be read, the host activity shows the error and the dialog closes.
        try {
            account = AccountPrefs.getInstance().getAccount();
        } catch (ApiException e) {
            ((BaseActivity) getActivity()).showError(e);
            dismissAllowingStateLoss();
            return;
        }

        nameEdit.setText(account.getRealName());
        phoneEdit.setText(account.getPhone());
    }

    private void onConfirmClick() {
        // validateInput returns true on a missing field, so submission happens only when it
        // returns false.
        if (!validateInput()) submitResult();
    }

    // Returns true when a required field is empty
    boolean validateInput() {
        // Checks run in the order name, phone, then ID card; the ID card is checked only when the
        // prize needs it. Only the first empty field is reported.
        if (isTextEmpty(nameEdit)) {
            App.showMessage(getString(R.string.name));
        } else if (isTextEmpty(phoneEdit)) {
            App.showMessage(getString(R.string.phone));
        } else if (needsCert() && isTextEmpty(certEdit)) {
            App.showMessage(getString(R.string.input_id_card));
        } else return false;

        return true;
    }

    @Override
    protected boolean restoreArguments(Bundle savedInstanceState) {
        // Returns false when the bundle has no prize, which makes initViews try the next source.
        if (savedInstanceState == null || !savedInstanceState.containsKey("Y1Y_PRIZE")) return false;

        prize = (Y1yPrize) savedInstanceState.getSerializable("Y1Y_PRIZE");
        activityId = savedInstanceState.getString("ACTIVITY_ID");
        detailId = savedInstanceState.getString("DETAIL_ID");
        return true;
    }

    boolean needsCert() {
        return prize.isNeedCer > 0;
    }

    void submitResult() {
        Intent extras = new Intent();
        extras.putExtra("mActivityId", activityId);
        extras.putExtra("mDetailId", detailId);
        extras.putExtra("mPrizeId", prize.id);
        extras.putExtra("mName", getTextValue(nameEdit));
        extras.putExtra("mPhone", getTextValue(phoneEdit));
        // mCert is sent even for prizes without a cert, taken from the hidden field.
        extras.putExtra("mCert", getTextValue(certEdit));
        // A target fragment must have been set before this dialog is shown, since the result goes
        // to it with request code 257.
        this.getTargetFragment().onActivityResult(
                257, Activity.RESULT_OK, extras
        );
        dismiss();
    }

    @Override
    public void onClick(View v) {
        // Only the positive button is handled here; the negative button was given no listener.
        if (v.getId() == R.id.positive_button) onConfirmClick();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // PRIZE_NAME is read from arguments only, so this dialog needs the arguments that
        // newInstance sets.
        String title = "恭喜您抽到了" + getArguments().getString("PRIZE_NAME");
        DialogBuilder builder = new DialogBuilder(getActivity())
                .setTitle(title)
                .setContentLayout(R.layout.dialog_y1y_winform)
                .setNegativeButton(R.string.later_said, null)
                .setPositiveButton(R.string.confirm, this);

        initViews(builder.getView(), savedInstanceState);
        return builder.getDialog();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("ACTIVITY_ID", activityId);
        outState.putString("DETAIL_ID", detailId);
        outState.putSerializable("Y1Y_PRIZE", prize);
    }
}
