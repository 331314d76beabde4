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
import com.pelnodor.android.ui.fragment.OnTabBarClickListener;

/**
 * The tab bar callbacks act as entry points here: the fav tab opens fees, the mine tab opens the
 * user center and the scene tab opens scenes.
 */
public class MainActivity extends TitleBarActivity implements OnTabBarClickListener {

    @Override
    protected View createTitleBar(ViewGroup container) {
        return LayoutInflater.from(this).inflate(R.layout.layout_container_main, container, false);
    }

    /**
     * Nothing to show; the interface only requires this method.
     */
    @Override
    public void onHomeTabClick() {
    }

    @Override
    public void onFavTabClick() {
        ActivityNavigator.start(this, FeeActivity.class);
    }

    @Override
    public void onMineTabClick() {
        // The user center needs an account. A lookup failure is marked not retryable before
        // handleError, and no navigation happens.
        try {
            AccountPrefs.getInstance().getAccount();
        } catch (ApiException apiException) {
            apiException.setRetryable(false);
            handleError(apiException);
            return;
        }
        ActivityNavigator.start(this, UserCenterActivity.class);
    }

    @Override
    public void onSceneTabClick() {
        ActivityNavigator.start(this, SceneActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        //check version update
        UpdateVersionDialogActivity.checkNewVersion(this, true);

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
