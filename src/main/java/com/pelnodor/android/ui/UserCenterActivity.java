/*
 * Hosts the user center fragment under a title bar with a settings button, and retitles the page
 * from a sticky PageTitleChangedEvent when one is waiting.
 */
package com.pelnodor.android.ui;

import android.os.Bundle;

import com.pelnodor.android.R;
import com.pelnodor.android.event.PageTitleChangedEvent;
import com.pelnodor.android.router.UrlParams;
import com.pelnodor.android.ui.fragment.UserCenterFragment;
import com.pelnodor.android.widget.view.SimpleTitleBar;

import de.greenrobot.event.EventBus;
import rx.android.schedulers.AndroidSchedulers;

public class UserCenterActivity extends BackableTitleBarActivity {

    String pageTitle;

    @Override
    protected void setupTitleBar(SimpleTitleBar titleBar) {
        super.setupTitleBar(titleBar);
        titleBar.setRightImage(R.mipmap.selector_user_title_setting_btn, 0)
                .setRightClickListener(new UserCenterSettingClickListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_center);
        this.getSupportFragmentManager().beginTransaction()
            .replace(R.id.center_body, new UserCenterFragment()).commit();

        // The event is sticky, so one posted before this activity existed is still returned here.
        // Its title goes to UrlParams.queryParamObservable with the key "title", and whatever
        // comes out is observed on the main thread, where UserCenterNameSubscriber can touch
        // views.
        PageTitleChangedEvent event = EventBus.getDefault().getStickyEvent(PageTitleChangedEvent.class);
        if (event != null) {
            UrlParams.queryParamObservable(event.title, "title")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new UserCenterNameSubscriber(this, this));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the sticky event here keeps a later UserCenterActivity from picking up this
        // page's title again.
        EventBus.getDefault().removeStickyEvent(PageTitleChangedEvent.class);
    }
}
