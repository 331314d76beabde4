/*
 * Booking form for a travel line. Name, phone and email are prefilled from the stored account, and
 * save validates the fields and sends them with the line id and remark to bookTravelLine.
 * setLineInfo supplies the line id and remark and must be called before save is pressed, because
 * they live only in fields and are not saved with state. The entered email is written back to the
 * account before the request, and TravelBookSubmitSubscriber receives the reply.
 */
package com.pelnodor.android.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelnodor.android.App;
import com.pelnodor.android.R;
import com.pelnodor.android.bean.Account;
import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.exception.ApiException;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.subscriber.SchedulerTransformer;
import com.pelnodor.android.ui.BaseActivity;

public class TravelBookDialog extends BaseDialogFragment {
    public static TravelBookDialog show(FragmentManager manager) {
        TravelBookDialog dialog = new TravelBookDialog();
        dialog.show(manager, "TravelBookDialog");
        return dialog;
    }

    @Bind(R.id.travel_name)
    EditText mNameEdit;

    @Bind(R.id.phone)
    EditText mPhoneEdit;

    @Bind(R.id.mail)
    EditText mEmailEdit;

    private String lineId;
    private String remark;

    private void bindViews(View dialogView) {
        ButterKnife.bind(this, dialogView);

        // If no account can be read, the fields simply stay empty.
        try {
            Account account = AccountPrefs.getInstance().getAccount();
            mNameEdit.setText(account.getRealName());
            mPhoneEdit.setText(account.getPhone());
            mEmailEdit.setText(account.getEmail());

        } catch (ApiException ignored) {
        }
    }

    private void saveEmail(String email) {
        try {
            Account account = AccountPrefs.getInstance().getAccount();
            account.setEmail(email);
            // Saving the email here means the next prefill shows the email last used.
            AccountPrefs.getInstance().saveAccount(account);
        } catch (ApiException e) {
            e.printStackTrace();
        }
    }

    public void setLineInfo(String lineId, String remark) {
        this.lineId = lineId;
        this.remark = remark;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.AppBaseTheme_Dialog_NoTitle);
        dialog.setContentView(R.layout.dialog_travebook);
        // The decor view contains the inflated layout, so ButterKnife can find the bound ids
        // there.
        bindViews(dialog.getWindow().getDecorView());
        return dialog;
    }

    @Override
    public void onDestroyView() {
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    @OnClick(R.id.save)
    public void onSubmitBtnClick() {
        // Fields are checked in order, and the hint of the first empty one is shown as the
        // message.
        if (isTextEmpty(mNameEdit)) {
            App.showMessage(mNameEdit.getHint());
        } else if (isTextEmpty(mPhoneEdit)) {
            App.showMessage(mPhoneEdit.getHint());
        } else if (isTextEmpty(mEmailEdit)) {
            App.showMessage(mEmailEdit.getHint());
        } else {
            saveEmail(getTextValue(mEmailEdit));
            // The request is sent only after all three fields have passed the checks above.
            ServiceFactory.createService(ApiService.class)
                    .bookTravelLine(this.lineId, getTextValue(mNameEdit), getTextValue(mPhoneEdit),
                            getTextValue(mEmailEdit), this.remark)
                    .compose(new SchedulerTransformer())
                    .subscribe(new TravelBookSubmitSubscriber(this, (BaseActivity) getActivity()));
        }
    }
}
