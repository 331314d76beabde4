package com.pelnodor.android.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelnodor.android.R;
import com.pelnodor.android.event.PageTitleChangedEvent;
import com.pelnodor.android.event.TitleEvent;
import com.pelnodor.android.router.ActivityNavigator;
import com.pelnodor.android.router.UrlParams;
import com.pelnodor.android.ui.fragment.PrizeDetailFragment;
import com.pelnodor.android.widget.view.SimpleTitleBar;

import de.greenrobot.event.EventBus;

public class PrizeDetailActivity extends BackableTitleBarActivity {

    String pageTitle;

    /**
     * Posts both events sticky before the start. Only PageTitleChangedEvent is read in onCreate
     * and removed in onDestroy once the screen finishes.
     */
    public static void launch(Context context, String pageTitle) {
        EventBus.getDefault().postSticky(new TitleEvent(pageTitle));
        EventBus.getDefault().postSticky(new PageTitleChangedEvent(pageTitle));
        ActivityNavigator.startActivity(context, PrizeDetailActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Override
    protected void initTitleBar(SimpleTitleBar titleBar) {
        super.initTitleBar(titleBar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);

        getSupportFragmentManager().beginTransaction().replace(R.id.container, new PrizeDetailFragment()).commit();

        // Without a sticky title event, no title lookup is started.
        final PageTitleChangedEvent event = EventBus.getDefault().getStickyEvent(PageTitleChangedEvent.class);
        if (event != null) {
            UrlParams.queryParamObservable(event.title, "title").observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new PrizeDetailSubscriber(this, this));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removal keeps this title from reaching the next screen that reads the event. A screen
        // recreated after a rotation still reads it in onCreate.
        if (isFinishing()) {
            EventBus.getDefault().removeStickyEvent(PageTitleChangedEvent.class);
        }
    }
}
