/*
 * The registration screen collects a phone number, an SMS code, a password entered twice, and a
 * protocol checkbox. The base class gets its send-code button from getSendCodeButton, and
 * resetSendState supplies the phone number for the code request. Submit checks the form locally
 * and only then calls the register API, whose result passes through RegisterAccountInfoFunc and
 * then RegisterAccountSubscriber.
 */
package com.pelnodor.android.ui;

import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.pelnodor.android.App;
import com.pelnodor.android.R;
import com.pelnodor.android.bean.SmsCodeType;
import com.pelnodor.android.http.ApiUrls;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.http.PelnodorApi;
import com.pelnodor.android.router.ActivityNavigator;
import com.pelnodor.android.router.EmulatorDetector;
import com.pelnodor.android.subscriber.SchedulerTransformer;

public class RegisterActivity extends SendSmsCodeActivity {

    @Bind(R.id.password_edit) EditText mPasswordEdit;
    @Bind(R.id.password_repeat_edit) EditText mPasswordRepeatEdit;
    @Bind(R.id.phone_edit) EditText mPhoneEdit;
    @Bind(R.id.sms_code_edit) EditText mSmsCodeEdit;
    @Bind(R.id.send_sms_code_btn) TextView mSendSmsCodeBtn;
    @Bind(R.id.protocol_check_box) CheckBox mProtocolCheckBox;

    private boolean isFieldEmpty(EditText editText) {
        // Uses the same check as resetSendState, where true means the field is empty and a message
        // showing that field's hint was displayed.
        return checkEmptyAndToast(editText, editText.getHint());
    }

    @Override
    TextView getSendCodeButton() {
        return mSendSmsCodeBtn;
    }

    @Override
    void resetSendState() {
        // No code is requested while the phone field is empty; otherwise the trimmed number is
        // sent with the register code type.
        if (!checkEmptyAndToast(mPhoneEdit, mPhoneEdit.getHint()))
            requestSmsCode(getTrimmedText(mPhoneEdit), SmsCodeType.register);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        initCountdown();
    }

    @OnClick(R.id.submit_btn)
    void onSubmitBtnClick() {
        // Because || stops at the first empty field, only that field's hint is shown; the fields
        // are checked in the order password, repeat, phone, then code.
        if (isFieldEmpty(mPasswordEdit) || isFieldEmpty(mPasswordRepeatEdit) || isFieldEmpty(mPhoneEdit) || isFieldEmpty(mSmsCodeEdit))
            return;
        // Passwords are compared after trimming, so "abc " and "abc" count as equal; the protocol
        // and emulator checks run only once they match.
        if (!getTrimmedText(mPasswordEdit).equals(getTrimmedText(mPasswordRepeatEdit)))
            App.showMessage(R.string.register_info_password_repeat_invalidate);
        else if (!mProtocolCheckBox.isChecked())
            App.showMessage(getString(R.string.register_btn_user_protocol_must_checked));
        else if (EmulatorDetector.isEmulator())
            App.showMessage(getString(R.string.register_info_please_use_mobile_phone));
        else
            ServiceFactory.createService(PelnodorApi.class)
                    .register(ApiUrls.getCommonParams(),
                            getTrimmedText(mPasswordEdit),
                            getTrimmedText(mPhoneEdit),
                            getTrimmedText(mSmsCodeEdit))
                    .flatMap(new RegisterAccountInfoFunc(this))
                    .compose(new SchedulerTransformer())
                    .subscribe(new RegisterAccountSubscriber(this, this));
    }

    @OnClick(R.id.protocol_btn)
    void onUserProtocolBtnClick() {
        ActivityNavigator.startActivity(this, UserProtocolActivity.class);
    }
}
