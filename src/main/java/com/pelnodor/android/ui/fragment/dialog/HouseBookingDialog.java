/*
 * Booking form dialog for a house. It shows a title, fills the name and phone from the stored
 * account, and on the positive button checks both fields before sending bookingHouse with the
 * house id and the account token. The title and house id travel in the arguments Bundle under
 * TITLE and HOUSE_ID; onCreate restores them and onSaveInstanceState writes them back. Subclasses
 * such as CarBookingDialog reuse this flow and override getLayoutId, bindViews and submitBooking.
 * newInstanceOf builds any subclass with the same two arguments.
 */
package com.pelnodor.android.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelnodor.android.exception.ApiException;
import com.pelnodor.android.subscriber.SchedulerTransformer;
import com.pelnodor.android.bean.Account;
import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.http.ApiUrls;
import com.pelnodor.android.http.PelnodorApi;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.ui.BaseActivity;
import com.pelnodor.android.widget.DialogBuilder;

public class HouseBookingDialog extends BaseDialogFragment implements View.OnClickListener {
    EditText nameInput;
    EditText phoneInput;
    private String title;
    private String token;
    private String houseId;

    /**
     * Builds the base dialog directly, without reflection. It does not show the dialog, so the
     * caller must call show.
     */
    public static DialogFragment newInstanceWithHouse(String title, String houseId) {
        android.os.Bundle args = new android.os.Bundle();
        args.putString("TITLE", title);
        args.putString("HOUSE_ID", houseId);
        DialogFragment dialogFragment = new HouseBookingDialog();
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    /**
     * The subclass needs a public no-argument constructor. On InstantiationException or
     * IllegalAccessException the trace is printed and null is returned.
     */
    public static DialogFragment newInstanceOf(Class<? extends HouseBookingDialog> dialogClass, String title, String houseId) {
        android.os.Bundle args = new android.os.Bundle();
        args.putString("TITLE", title);
        args.putString("HOUSE_ID", houseId);
        DialogFragment dialogFragment = null;
        try {
            dialogFragment = dialogClass.newInstance();
            dialogFragment.setArguments(args);
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return dialogFragment;
    }

    private boolean hasInputError() {
        // The name check runs first and short-circuits, so when both fields are empty only the
        // name field is flagged. Input is sent only when this returns false.
        return isTextEmptyWithHint(this.nameInput, 2131165330) || isTextEmptyWithHint(this.phoneInput, 2131165331);
    }

    @Override
    boolean restoreArguments(android.os.Bundle args) {
        // Only TITLE decides success. A Bundle with HOUSE_ID but no TITLE is ignored, and one with
        // TITLE but no HOUSE_ID leaves houseId null.
        if (args == null || !args.containsKey("TITLE")) {
            return false;
        }
        this.title = args.getString("TITLE");
        this.houseId = args.getString("HOUSE_ID");
        return true;
    }

    @Override
    public void onSaveInstanceState(android.os.Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("TITLE", this.title);
        outState.putString("HOUSE_ID", this.houseId);
    }

    protected int getLayoutId() {
        // onCreateDialog passes this value to setTitle, so it chooses the title resource, and
        // CarBookingDialog overrides it.
        return 2131165335;
    }

    void bindViews(View dialogView) {
        ((TextView) dialogView.findViewById(2131624156)).setText(this.title);
        this.nameInput = (EditText) dialogView.findViewById(2131624157);
        this.phoneInput = (EditText) dialogView.findViewById(2131624059);
        try {
            // An ApiException from the account lookup goes to the activity's handleError and the
            // dialog closes with the token unset. The cast requires the host activity to be a
            // BaseActivity.
            Account account = AccountPrefs.getInstance().getAccount();
            this.token = account.getToken();
            this.nameInput.setText(account.getRealName());
            this.phoneInput.setText(account.getPhone());
        } catch (ApiException e) {
            ((BaseActivity) getActivity()).handleError(e);
            dismissAllowingStateLoss();
        }
    }

    void submitBooking(String realName, String phone) {
        // Sends the token saved by bindViews with the house id and the trimmed name and phone. The
        // request is composed through SchedulerTransformer, and the reply goes to
        // HouseBookingSubscriber.
        ServiceFactory.createService(PelnodorApi.class).bookingHouse(ApiUrls.getCommonParams(), this.houseId, realName, phone, this.token).compose(new SchedulerTransformer()).subscribe(new HouseBookingSubscriber(this, (BaseActivity) getActivity()));
    }

    public String getHouseId() {
        return this.houseId;
    }

    public String getToken() {
        return this.token;
    }

    @Override
    public void onClick(View v) {
        // A submit happens only for a click from the view with this id and with both fields
        // filled. An input error leaves the dialog open and sends nothing.
        if (v.getId() == 2131623942 && !hasInputError()) {
            submitBooking(getTextValue(this.nameInput), getTextValue(this.phoneInput));
        }
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are tried first and the saved state is the fallback, in the same order as
        // ConfirmDialog.
        if (!restoreArguments(getArguments())) {
            restoreArguments(savedInstanceState);
        }
    }

    @Override
    public Dialog onCreateDialog(android.os.Bundle savedInstanceState) {
        DialogBuilder dialogBuilder = new DialogBuilder(getActivity()).setTitle(getLayoutId()).setContentLayout(2130968657).setPositiveButton(2131165218, this).setNegativeButton(2131165217, null);
        // bindViews runs before the dialog is returned, so the input fields exist before onClick
        // can fire.
        bindViews(dialogBuilder.getView());
        return dialogBuilder.getDialog();
    }
}
