/*
 * Base class for card detail screens that place a content fragment chosen by the subclass above a
 * HouseToolBarFragment bottom bar. startDetail posts the tag as a sticky TagEvent and then starts
 * the given subclass with FLAG_ACTIVITY_NEW_TASK, so subclasses read the tag from EventBus rather
 * than the intent. needsEventBus returns true, and onEvent forwards the title of each
 * PageTitleChangedEvent to onLoadingStart.
 */
package com.pelnodor.android.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.pelnodor.android.R;
import com.pelnodor.android.event.PageTitleChangedEvent;
import com.pelnodor.android.event.TagEvent;
import com.pelnodor.android.router.ActivityNavigator;
import com.pelnodor.android.ui.fragment.HouseToolBarFragment;
import com.pelnodor.android.ui.fragment.LoadingCallback;

import de.greenrobot.event.EventBus;

public abstract class CardDetailActivity extends BackableTitleBarActivity implements LoadingCallback{
    public static void startDetail(Context context, Class<? extends CardDetailActivity> clazz, String tag){
        // The event is posted before the start so it already exists when the new activity's
        // onCreate reads it.
        EventBus.getDefault().postSticky(new TagEvent(tag));
        ActivityNavigator.startWithFlags(context,
                clazz,
                Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    /**
     * launch and start both delegate to startDetail and behave the same way.
     */
    public static void launch(Context context, Class<? extends CardDetailActivity> clazz, String tag){ startDetail(context, clazz, tag); }

    public static void start(Context context, Class<? extends CardDetailActivity> clazz, String tag){ startDetail(context, clazz, tag); }

    public abstract Fragment createContentFragment();

    @Override
    public boolean showsBackButton() {
        return true;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_card_detail_webview);

        // createContentFragment runs on every onCreate, recreation included, and replaces whatever
        // content_webview holds.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content_webview, createContentFragment())
                .commit();

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.bottom_bar, new HouseToolBarFragment())
                .commit();
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }

    public void onEvent(PageTitleChangedEvent event){
        onLoadingStart(event.title);
    }
}
