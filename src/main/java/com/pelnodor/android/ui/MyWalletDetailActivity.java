/*
 * Shows one wallet item in MyWalletDetailFragment, with a "give" action in the title bar. launch
 * posts a TitleEvent and a PageTitleChangedEvent sticky before starting. onCreate reads the title
 * event and passes its "title" query parameter to MyWalletDetailSubscriber on the main thread, and
 * onDestroy removes that event. While registered on the bus, the screen keeps the latest code from
 * GiveCodeEvent, and it closes when request 277 returns.
 */
package com.pelnodor.android.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelnodor.android.R;
import com.pelnodor.android.event.GiveCodeEvent;
import com.pelnodor.android.event.PageTitleChangedEvent;
import com.pelnodor.android.event.TitleEvent;
import com.pelnodor.android.router.ActivityNavigator;
import com.pelnodor.android.router.UrlParams;
import com.pelnodor.android.ui.fragment.MyWalletDetailFragment;
import com.pelnodor.android.widget.view.SimpleTitleBar;

import de.greenrobot.event.EventBus;

public class MyWalletDetailActivity extends BackableTitleBarActivity {

    /**
     * Empty until a GiveCodeEvent arrives; each later event overwrites it.
     */
    String code = "";
    String title;

    public static void launch(Context context, String title) {
        EventBus.getDefault().postSticky(new TitleEvent(title));
        EventBus.getDefault().postSticky(new PageTitleChangedEvent(title));
        ActivityNavigator.startActivity(context, MyWalletDetailActivity.class, Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Override
    protected void initTitleBar(SimpleTitleBar titleBar) {
        super.initTitleBar(titleBar);
        titleBar.setRightTextResource(R.string.give)
                .setRightClickListener(new MyWalletGiveListener(this));
    }

    @Override
    public boolean isBackEnabled() {
        return true;
    }

    @Override
    public boolean needsEventBus() {
        // Returns true to opt in to the event bus; onEvent below follows the bus's handler-name
        // convention and only fires while this instance is registered.
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request 277, whatever its result code, finishes this screen.
        if (requestCode == 277) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);

        getSupportFragmentManager().beginTransaction().replace(R.id.container, new MyWalletDetailFragment()).commit();

        final PageTitleChangedEvent event = EventBus.getDefault().getStickyEvent(PageTitleChangedEvent.class);
        if (event != null) {
            UrlParams.queryParamObservable(event.title, "title").observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new MyWalletDetailSubscriber(this, this));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().removeStickyEvent(PageTitleChangedEvent.class);
    }

    public void onEvent(GiveCodeEvent giveCodeEvent) {
        code = giveCodeEvent.code;
    }
}
