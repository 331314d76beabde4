package com.pelnodor.android.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.pelnodor.android.R;
import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.exception.ApiException;
import com.pelnodor.android.router.ActivityNavigator;
import com.pelnodor.android.ui.fragment.SpecialPageView;

/**
 * The SpecialPageView callbacks act as entry points here: hideLoading opens fees, refreshData
 * opens the user center and reload opens scenes.
 */
public class MainActivity extends TitleBarActivity implements SpecialPageView {

    @Override
    protected View createContentView(ViewGroup container) {
        return LayoutInflater.from(this).inflate(R.layout.layout_container_main, container, false);
    }

    /**
     * Nothing to show; the interface only requires this method.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        ActivityNavigator.start(this, FeeActivity.class);
    }

    @Override
    public void refreshData() {
        // The user center needs an account. A lookup failure is marked not retryable before
        // onApiException, and no navigation happens.
        try {
            AccountPrefs.getInstance().getAccount();
        } catch (ApiException apiException) {
            apiException.setRetryable(false);
            onApiException(apiException);
            return;
        }
        ActivityNavigator.start(this, UserCenterActivity.class);
    }

    @Override
    public void reload() {
        ActivityNavigator.start(this, SceneActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        //check version update
        UpdateVersionDialogActivity.checkUpdate(this, true);

        AccountPrefs.registerAlias(null, 2);
    }

    @OnClick(R.id.iv_scan)
    void onStartScanActivity() {
        ActivityNavigator.start(this, S1sActivity.class);
    }

    @OnClick(R.id.search)
    void onStartSearchActivity() {
        ActivityNavigator.start(this, SearchActivity.class);
    }

}
