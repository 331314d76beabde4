/*
 * Hosts MyWalletFragment under a title bar whose back icon runs MyWalletBackListener. There is no
 * launch method, so the page title arrives only if a sticky PageTitleChangedEvent is already
 * posted. onCreate passes that event's "title" query parameter to MyWalletSubscriber on the main
 * thread, and onDestroy removes the event.
 */
package com.pelnodor.android.ui;

import android.os.Bundle;

import com.pelnodor.android.R;
import com.pelnodor.android.event.PageTitleChangedEvent;
import com.pelnodor.android.router.UrlParams;
import com.pelnodor.android.ui.fragment.MyWalletFragment;
import com.pelnodor.android.widget.view.SimpleTitleBar;

import de.greenrobot.event.EventBus;

public class MyWalletActivity extends BackableTitleBarActivity {

    String pageTitle;
    int backCode = 0;

    @Override
    protected void initTitleBar(SimpleTitleBar titleBar) {
        super.initTitleBar(titleBar);
        titleBar.setLeftIcon(R.mipmap.back).setLeftClickListener(new MyWalletBackListener(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent is null-checked first, and backCode stays 0 when the "backCode" extra is
        // absent.
        if (getIntent() != null) backCode = getIntent().getIntExtra("backCode", 0);
        setContentView(R.layout.activity_fragment_container);

        getSupportFragmentManager().beginTransaction().replace(R.id.container, new MyWalletFragment()).commit();

        final PageTitleChangedEvent event = EventBus.getDefault().getStickyEvent(PageTitleChangedEvent.class);
        if (event != null) {
            UrlParams.queryParamObservable(event.title, "title").observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new MyWalletSubscriber(this, this));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().removeStickyEvent(PageTitleChangedEvent.class);
    }
}
