/*
 * Shows a web page for a url in a SimpleWebUrlFragment, passing the url as a sticky TagEvent
 * rather than in the intent. Subclasses supply their own fragment through createFragment.
 * setupRightButton puts a main-screen icon with SimpleWebUrlClickListener in the title bar, and
 * page title events go to onLoadingStart.
 */
package com.pelnodor.android.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.pelnodor.android.R;
import com.pelnodor.android.event.PageTitleChangedEvent;
import com.pelnodor.android.event.TagEvent;
import com.pelnodor.android.router.ActivityNavigator;
import com.pelnodor.android.ui.fragment.SimpleWebUrlFragment;

import de.greenrobot.event.EventBus;

/**
 * 带有Url的页面
 */
public class SimpleWebUrlActivity extends BackableTitleBarActivity {

    public static void launch(Context context, Class<? extends SimpleWebUrlActivity> target, String url) {
        // A null or empty url starts nothing, so no sticky event is left behind.
        if (!TextUtils.isEmpty(url)) {
            EventBus.getDefault().postSticky(new TagEvent(url));
            ActivityNavigator.start(context, target, Intent.FLAG_ACTIVITY_NEW_TASK);
        }
    }

    public static void start(Context context, String url) {
        launch(context, SimpleWebUrlActivity.class, url);
    }

    void goMain() {
        // CLEAR_TOP removes activities above an existing main screen instance.
        ActivityNavigator.start(this, MainActivity.class, Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
    }

    protected SimpleWebUrlFragment createFragment() {
        return new SimpleWebUrlFragment();
    }

    public void setupRightButton() {
        getTitleBar().setRightImage(R.mipmap.ic_main, R.drawable.ic_back)
                .setRightClickListener(new SimpleWebUrlClickListener(this));
    }

    @Override
    public boolean hasBackButton() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_layout);
        // Runs only on first creation; after recreation the FragmentManager restores the existing
        // fragment itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, createFragment())
                    .commit();
        }
    }

    @Override
    public boolean needsEventBus() {
        // Needed for onEvent to receive PageTitleChangedEvent.
        return true;
    }

    public void onEvent(PageTitleChangedEvent event) {
        onLoadingStart(event.title);
    }
}
