/*
 * Shows a web video URL through the inherited SimpleWebUrlActivity without a title bar or share
 * button, in a window requested with no title and the fullscreen flag.
 */
package com.pelnodor.android.ui;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.pelnodor.android.widget.view.SimpleTitleBar;

public class FakeFullScreenWebVideoActivity extends SimpleWebUrlActivity{
    public static void startVideo(Context context, String videoUrl){
        launch(context, FakeFullScreenWebVideoActivity.class, videoUrl);
    }

    @Override
    protected void setupTitleBar(SimpleTitleBar titleBar) {
        super.setupTitleBar(titleBar);
        titleBar.setVisibility(View.GONE);
    }

    protected boolean showsShareButton() {
        return false;
    }

    @Override
    public void setContentView(int layoutResID) {
        // The window feature has to be requested before any content is set, so it is done here,
        // ahead of super.setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        super.setContentView(layoutResID);
    }
}
