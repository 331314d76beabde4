/*
 * Resets a password by phone number and SMS code. The user requests a code of type resetpwd, then
 * enters the phone, a new password twice and the code. submit checks each field and that the two
 * passwords match, then calls forgotPwd on PelnodorApi. The response is chained through
 * ResetPasswordMapper, and the final outcome goes to ForgotPasswordSubscriber. Send-code button
 * handling comes from SendSmsCodeActivity, which receives the button through getSendCodeButton.
 */
package com.pelnodor.android.ui;

import android.os.Bundle;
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
import com.pelnodor.android.subscriber.SchedulerTransformer;

public class ForgotPasswordActivity extends SendSmsCodeActivity {
    @Bind({R.id.phone})
    EditText mPhoneEdit;
    @Bind({R.id.password})
    EditText mPasswordEdit;
    @Bind({R.id.password_repeat})
    EditText mPasswordRepeatEdit;
    @Bind({R.id.sms_code})
    EditText mSmsCodeEdit;
    @Bind({R.id.send_sms_code})
    TextView mSendCodeBtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forgot_password);
        initCountdown();
    }

    @Override
    TextView getSendCodeButton() {
        return this.mSendCodeBtn;
    }

    @Override
    void resetSendState() {
        // A blank phone field shows its hint as a toast and no code is requested.
        if(!this.checkEmptyAndToast(this.mPhoneEdit, this.mPhoneEdit.getHint())) {
            this.requestSmsCode(this.getTrimmedText(this.mPhoneEdit), SmsCodeType.resetpwd);
        }

    }

    @OnClick({R.id.submit})
    void submit() {
        // Fields are checked in the order phone, password, repeat, code; && short-circuits, so
        // only the first empty field shows a toast.
        if(!this.checkEmptyAndToast(this.mPhoneEdit, this.mPhoneEdit.getHint()) && !this.checkEmptyAndToast(this.mPasswordEdit, this.mPasswordEdit.getHint()) && !this.checkEmptyAndToast(this.mPasswordRepeatEdit, this.mPasswordRepeatEdit.getHint()) && !this.checkEmptyAndToast(this.mSmsCodeEdit, this.mSmsCodeEdit.getHint())) {
            String password = this.getTrimmedText(this.mPasswordEdit);
            String repeat = this.getTrimmedText(this.mPasswordRepeatEdit);
            // Both passwords are compared after trimming, so "abc " and "abc" count as equal.
            if(!password.equals(repeat)) {
                App.showToast(Integer.valueOf(R.string.register_info_password_repeat_invalidate));
                return;
            }

            // forgotPwd receives the common params, the phone and the code. The next call in the
            // chain is produced by ResetPasswordMapper, which holds this activity, and the whole
            // chain runs on the SchedulerTransformer schedulers.
            ServiceFactory.createService(PelnodorApi.class).forgotPwd(ApiUrls.getCommonParams(), this.getTrimmedText(this.mPhoneEdit), this.getTrimmedText(this.mSmsCodeEdit)).flatMap(new ResetPasswordMapper(this)).compose(new SchedulerTransformer()).subscribe(new ForgotPasswordSubscriber(this, this));
        }

    }
}
