/*
 * Hosts SceneFragment under a title bar whose right button triggers openMineReport through a click
 * listener. The report screen opens only when an account is stored. Otherwise the ApiException is
 * marked retryable and passed to handleError.
 */
package com.pelnodor.android.ui;

import android.os.Bundle;

import com.pelnodor.android.R;
import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.exception.ApiException;
import com.pelnodor.android.router.ActivityNavigator;
import com.pelnodor.android.ui.fragment.SceneFragment;
import com.pelnodor.android.widget.view.SimpleTitleBar;

public class SceneActivity extends BackableTitleBarActivity {

    final void openMineReport() {
        try {
            AccountPrefs.getInstance().getAccount();
        } catch (ApiException e) {
            e.setRetryable(true);
            handleError(e);
            return;
        }
        ActivityNavigator.start(this, SceneMineReportActivity.class);
    }

    @Override
    protected void setupTitleBar(SimpleTitleBar titleBar) {
        super.setupTitleBar(titleBar);
        titleBar
                .setRightTextAndBackground(getString(R.string.mine_image_report), R.drawable.green_edit_bg)
                .setRightClickListener(new SceneActivityClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_for_container);
        // The fragment is added only on first creation; after recreation the fragment manager
        // restores it.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, new SceneFragment())
                    .commit();
        }
    }
}
