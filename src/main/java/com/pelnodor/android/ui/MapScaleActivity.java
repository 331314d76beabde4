/*
 * Full-screen web content with MapScaleFragment. The title bar is hidden in setupTitleBar, and
 * isTitleBarShown also reports it as not shown to the parent.
 */
package com.pelnodor.android.ui;

import android.view.View;

import com.pelnodor.android.ui.fragment.MapScaleFragment;
import com.pelnodor.android.ui.fragment.SimpleWebContentFragment;
import com.pelnodor.android.widget.view.SimpleTitleBar;

public class MapScaleActivity extends SimpleWebContentActivity {

    @Override
    protected void setupTitleBar(SimpleTitleBar titleBar) {
        super.setupTitleBar(titleBar);
        titleBar.setVisibility(View.GONE);
    }

    @Override
    protected SimpleWebContentFragment createFragment() {
        return new MapScaleFragment();
    }

    @Override
    protected boolean isTitleBarShown() {
        return false;
    }
}
