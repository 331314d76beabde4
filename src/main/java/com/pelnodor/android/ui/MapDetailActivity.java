/*
 * Web content page with a share button in the title bar. The share URL comes from a sticky
 * NoticeEvent read in onCreate. The share dialog uses the page's title text as its type.
 */
package com.pelnodor.android.ui;

import android.os.Bundle;

import com.pelnodor.android.R;
import com.pelnodor.android.event.NoticeEvent;
import com.pelnodor.android.ui.fragment.dialog.ShareDialogFragment;
import com.pelnodor.android.widget.view.SimpleTitleBar;

import de.greenrobot.event.EventBus;

public class MapDetailActivity extends SimpleWebContentActivity {

    /**
     * Stays null when no NoticeEvent was posted, and share then passes null as the URL.
     */
    String shareUrl;

    final void share() {
        ShareDialogFragment.share(getSupportFragmentManager(),
                getTitleBar().getTitleView().getText().toString(), null, shareUrl);
    }

    @Override
    protected void setupTitleBar(SimpleTitleBar titleBar) {
        super.setupTitleBar(titleBar);
        titleBar.setRightImage(R.mipmap.icon_share, R.drawable.button_share)
                .setRightClickListener(new MapDetailClickListener(this));
    }

    @Override
    public boolean hasBackButton() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The event is only read, not removed, so it remains available to later readers.
        NoticeEvent event = EventBus.getDefault().getStickyEvent(NoticeEvent.class);
        if (event != null) {
            shareUrl = event.notice;
        }
    }
}
