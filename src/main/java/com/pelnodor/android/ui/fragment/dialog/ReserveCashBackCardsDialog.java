/*
 * Collects a name, phone and ID card number for a cash-back card reservation and hands them to a
 * ShareDialogListener. That listener is the host activity, or the target fragment once one is set.
 * The type argument, read from arguments first and saved state second, picks the house or car
 * label, and name and phone are prefilled from the stored account. Confirm does nothing until all
 * three fields are filled and a listener exists, and the dialog does not dismiss itself on
 * confirm.
 */
package com.pelnodor.android.ui.fragment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelnodor.android.R;
import com.pelnodor.android.bean.Account;
import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.exception.ApiException;
import com.pelnodor.android.ui.BaseActivity;
import com.pelnodor.android.widget.DialogBuilder;

public class ReserveCashBackCardsDialog extends BaseDialogFragment implements View.OnClickListener {
    public static DialogFragment showDialog(FragmentManager manager, String type) {
        DialogFragment dialog = new ReserveCashBackCardsDialog();
        Bundle bundle = new Bundle(1);
        bundle.putString("type", type);
        dialog.setArguments(bundle);
        dialog.show(manager, ReserveCashBackCardsDialog.class.getSimpleName());
        return dialog;
    }

    String type;
    EditText nameEdit, phoneEdit, certEdit;

    ShareDialogListener listener;

    private boolean isHouseType() {
        // Any type other than exactly "house", including null, gets the car label.
        return TextUtils.equals(type, "house");
    }

    private boolean hasEmptyField() {
        // The || chain stops at the first field found empty, so later fields are not checked on
        // that click.
        return isTextEmptyWithHint(this.nameEdit, R.string.name) ||
                isTextEmptyWithHint(this.phoneEdit, R.string.phone) ||
                isTextEmptyWithHint(this.certEdit, R.string.id_card);
    }

    void initViews(View dialogView) {
        nameEdit = (EditText) dialogView.findViewById(R.id.name);
        phoneEdit = (EditText) dialogView.findViewById(R.id.phone);
        certEdit = (EditText) dialogView.findViewById(R.id.cert);

        ((TextView) dialogView.findViewById(R.id.type)).setText(isHouseType() ? R.string.c_house : R.string.c_car);

        // If the stored account cannot be read, the host activity shows the error and the dialog
        // closes.
        try {
            Account account = AccountPrefs.getInstance().getAccount();
            nameEdit.setText(account.getRealName());
            phoneEdit.setText(account.getPhone());

        } catch (ApiException e) {
            ((BaseActivity) getActivity()).showError(e);
            dismissAllowingStateLoss();
        }
    }

    @Override
    boolean restoreArguments(Bundle savedInstanceState) {
        // The base result is not used; this returns true only when the bundle holds a type key.
        super.restoreArguments(savedInstanceState);

        if (savedInstanceState == null || !savedInstanceState.containsKey("type")) return false;

        type = savedInstanceState.getString("type");
        return true;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof ShareDialogListener) listener = (ShareDialogListener) activity;
    }

    @Override
    public void onClick(View v) {
        // Returns silently when a field is empty or no listener is attached; otherwise the three
        // values go to onShare together with this dialog.
        if (hasEmptyField() || this.listener == null) return;

        listener.onShare(
                this,
                getTextValue(nameEdit),
                getTextValue(phoneEdit),
                getTextValue(certEdit)
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments take priority, and saved state is consulted only when they carry no type.
        if (!restoreArguments(getArguments())) restoreArguments(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DialogBuilder builder = new DialogBuilder(getActivity())
                .setTitle(getString(R.string.reserve_sub_title2))
                .setContentLayout(R.layout.dialog_reserve_cash_back)
                .setPositiveButton(R.string.confirm, this);

        initViews(builder.getView());
        return builder.getDialog();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the listener stops calls into a detached activity or fragment.
        this.listener = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so restoreArguments can read it back when the arguments lack it.
        outState.putString("type", type);
    }

    // A target fragment implementing the listener takes over from the activity
    @Override
    public void setTargetFragment(Fragment fragment, int requestCode) {
        super.setTargetFragment(fragment, requestCode);
        if (fragment instanceof ShareDialogListener) this.listener = (ShareDialogListener) fragment;
    }
}
