/*
 * Logs in with phone and password. submit checks both fields, then passes them through
 * LoginEmptyCheckFunc, LoginTokenFunc and LoginAccountInfoFunc into LoginAccountSubscriber.
 * saveAccount stores the account, posts a sticky CacheClearEvent and closes the screen. The title
 * bar's right text opens registration, and onStart closes the screen at once when an account is
 * already logged in.
 */
package com.pelnodor.android.ui;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import rx.Observable;

import com.pelnodor.android.R;
import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.event.CacheClearEvent;
import com.pelnodor.android.http.response2.QueryAccountResponse;
import com.pelnodor.android.subscriber.SchedulerTransformer;
import com.pelnodor.android.router.ActivityNavigator;
import com.pelnodor.android.widget.view.SimpleTitleBar;

import de.greenrobot.event.EventBus;

public class LoginActivity extends BackableTitleBarActivity {

    @Bind(R.id.phone)
    EditText mPhoneEdit;
    @Bind(R.id.password)
    EditText mPasswordEdit;

    /**
     * The account is saved before the cache-clear event is posted and before the screen finishes.
     */
    void saveAccount(QueryAccountResponse data) {
        AccountPrefs.getInstance().saveAccount(data.data);
        EventBus.getDefault().postSticky(new CacheClearEvent());
        finish();
    }

    @Override
    protected void setupTitleBar(SimpleTitleBar titleBar) {
        super.setupTitleBar(titleBar);
        titleBar.setRightTextAndBackground("注册", 0)
                .setRightClickListener(new LoginRegisterListener(this));
    }

    @OnClick(R.id.forgot_password)
    void forgetPwd() {
        ActivityNavigator.start(this, ForgotPasswordActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Checked on every start, so coming back here while logged in closes the screen right
        // away.
        if (!AccountPrefs.getInstance().isLoggedOut()) {
            finish();
        }
    }

    @OnClick(R.id.submit)
    void submit() {
        // Each field's hint doubles as its toast label. Because of short-circuiting, only the
        // first empty field is reported.
        if (checkEmptyAndToast(mPhoneEdit, mPhoneEdit.getHint())
                || checkEmptyAndToast(mPasswordEdit, mPasswordEdit.getHint())) {
            return;
        }
        // all emits a single Boolean for both fields, so each flatMap step runs once rather than
        // once per field.
        Observable.just(mPhoneEdit, mPasswordEdit)
                .all(new LoginEmptyCheckFunc(this))
                .flatMap(new LoginTokenFunc(this))
                .flatMap(new LoginAccountInfoFunc(this))
                .compose(new SchedulerTransformer())
                .subscribe(new LoginAccountSubscriber(this, this));
    }
}
