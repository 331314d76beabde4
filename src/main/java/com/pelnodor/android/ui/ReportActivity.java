/*
 * A report form in which a CommentFragment placed in target_container supplies the text and a
 * fragment found at comment_fragment supplies an API value. onStart loads the account and finishes
 * the screen when there is none. The title-bar submit button calls submitReport, which sends the
 * title, the API string and the account token through ApiService, then hands the result to
 * ReportSubscriber on the main thread.
 */
package com.pelnodor.android.ui;

import android.os.Bundle;
import android.text.TextUtils;

import com.pelnodor.android.App;
import com.pelnodor.android.R;
import com.pelnodor.android.bean.Account;
import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.exception.ApiException;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.ui.fragment.CommentFragment;
import com.pelnodor.android.widget.view.SimpleTitleBar;

public class ReportActivity extends BackableTitleBarActivity {

    Account account;
    TitleProvider target;
    ApiProvider commentFragment;

    final void submitReport() {
        String targetTitle = null;
        String api = null;
        if (null != target) {
            targetTitle = target.getTitle();
            // Empty text stops the send and shows a message; if no target exists, the title is
            // sent as null.
            if (TextUtils.isEmpty(targetTitle)) {
                App.showMessage(R.string.report_target_info_invalid);
                return;
            }
        }
        final ApiProvider provider = commentFragment;
        if (null != provider) api = provider.getApi().toString();
        // account is set in onStart, which finishes the screen when loading it fails.
        ServiceFactory.createService(ApiService.class).sendReport(targetTitle, api, account.getToken())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new ReportSubscriber(this, this));
    }

    @Override
    protected void initTitleBar(SimpleTitleBar titleBar) {
        super.initTitleBar(titleBar);
        titleBar.setRightTextAndBackground(getString(R.string.submit_comment), 0).setRightClickListener(new ReportClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report);
        target = CommentFragment.newInstance(getString(R.string.report_tip));
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.target_container, (CommentFragment) target, CommentFragment.fragmentName).commit();
        // Looked up after setContentView so a fragment inflated from the layout can be found; when
        // no fragment has that id the result is null, and api then stays null.
        commentFragment = (ApiProvider) getSupportFragmentManager().findFragmentById(R.id.comment_fragment);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        target = null;
        commentFragment = null;
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // Reloaded on every start, so a later submit uses the current account's token.
            account = AccountPrefs.getInstance().getAccount();
        } catch (ApiException e) {
            handleError(e);
            finish();
        }
    }
}
