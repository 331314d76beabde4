/*
 * Shows one reservation detail in a MyReservDetailFragment and passes the page title from launch
 * to onCreate through sticky EventBus events instead of intent extras. launch posts a ShareEvent
 * and a PageTitleChangedEvent, then starts the screen. onCreate places the fragment, reads the
 * title event, and passes its "title" query parameter to MyReservDetailSubscriber on the main
 * thread. onDestroy removes the title event, and the ShareEvent stays posted.
 */
package com.pelnodor.android.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelnodor.android.R;
import com.pelnodor.android.event.PageTitleChangedEvent;
import com.pelnodor.android.event.ShareEvent;
import com.pelnodor.android.router.ActivityNavigator;
import com.pelnodor.android.router.UrlParams;
import com.pelnodor.android.ui.fragment.MyReservDetailFragment;
import com.pelnodor.android.widget.view.SimpleTitleBar;

import de.greenrobot.event.EventBus;

public class MyReservDetailActivity extends BackableTitleBarActivity {

    String pageTitle;

    public static void launch(Context context, String pageTitle) {
        EventBus.getDefault().postSticky(new ShareEvent(pageTitle));
        EventBus.getDefault().postSticky(new PageTitleChangedEvent(pageTitle));
        ActivityNavigator.startActivity(context, MyReservDetailActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Override
    protected void initTitleBar(SimpleTitleBar titleBar) {
        super.initTitleBar(titleBar);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);

        getSupportFragmentManager().beginTransaction().replace(R.id.container, new MyReservDetailFragment()).commit();

        // With no event posted, the title lookup is skipped, but the fragment is still shown.
        final PageTitleChangedEvent event = EventBus.getDefault().getStickyEvent(PageTitleChangedEvent.class);
        if (event != null) {
            // Delivery moves to the main thread so the subscriber can work with views.
            UrlParams.queryParamObservable(event.title, "title").observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new MyReservDetailSubscriber(this, this));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().removeStickyEvent(PageTitleChangedEvent.class);
    }
}
