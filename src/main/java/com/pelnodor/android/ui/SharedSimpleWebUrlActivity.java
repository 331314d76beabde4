/*
 * Web-url screen with a share button. The fragment created by the parent is kept in webFragment,
 * and shareUrl shares its url using the title bar's text as the title.
 */
package com.pelnodor.android.ui;

import android.text.TextUtils;

import com.pelnodor.android.R;
import com.pelnodor.android.ui.fragment.SimpleWebUrlFragment;
import com.pelnodor.android.ui.fragment.dialog.ShareDialogFragment;
import com.pelnodor.android.widget.view.SimpleTitleBar;

public class SharedSimpleWebUrlActivity extends SimpleWebUrlActivity {

    /**
     * Shares the fragment's url as the link and does nothing when it is empty.
     */
    final void shareUrl() {
        // Also skipped while webFragment is null, that is, before createFragment has run.
        if (webFragment != null && !TextUtils.isEmpty(webFragment.getUrl())) {
            ShareDialogFragment.share(getSupportFragmentManager(),
                    getTitleBar().getTitleView().getText().toString(), null, webFragment.getUrl());
        }
    }

    @Override
    protected void setupTitleBar(SimpleTitleBar titleBar) {
        super.setupTitleBar(titleBar);
        // Replaces the parent's right-button setup with a share icon and
        // SharedWebUrlClickListener.
        titleBar.setRightImage(R.mipmap.ic_share, R.drawable.ic_back)
                .setRightClickListener(new SharedWebUrlClickListener(this));
    }

    SimpleWebUrlFragment webFragment;

    @Override
    protected SimpleWebUrlFragment createFragment() {
        // Keeps the parent-created fragment so shareUrl can read its url.
        return webFragment = super.createFragment();
    }
}
