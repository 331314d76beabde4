/*
 * Reuses the forgot-password form for changing a password. The submit label is replaced, and on
 * each start the account's phone fills the phone field. setPhoneVisibility shows either the
 * editable phone field or mPhoneInd, never both.
 */
package com.pelnodor.android.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.pelnodor.android.R;
import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.exception.ApiException;

/**
 * 修改密码Activity
 */
public class ModifyPasswordActivity extends ForgotPasswordActivity {

    @Bind(R.id.phone_ind)
    TextView mPhoneInd;

    private void setPhoneVisibility(boolean visible) {
        // true shows the edit field and hides mPhoneInd, and false does the reverse. For example,
        // an account with an empty phone shows mPhoneInd.
        mPhoneInd.setVisibility(visible ? View.GONE : View.VISIBLE);
        mPhoneEdit.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final TextView textView = (TextView) findViewById(R.id.submit);
        textView.setText(R.string.modify_pwd_submit);
        setPhoneVisibility(true);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // If the account can't be loaded, handleError runs and the visibility set in onCreate
        // stays.
        try {
            String phone = AccountPrefs.getInstance().getAccount().getPhone();
            setPhoneVisibility(!TextUtils.isEmpty(phone));
            mPhoneEdit.setText(phone);
        } catch (ApiException e) {
            handleError(e);
        }
    }
}
