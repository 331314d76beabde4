/*
 * Shows text content in a web content fragment, with the content passed through a sticky CityEvent
 * rather than the intent. Subclasses can change the layout and fragment through getLayoutId and
 * createFragment, and getContentFragment gives them the fragment in use. Page title events go to
 * onLoadingStart.
 */
package com.pelnodor.android.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelnodor.android.R;
import com.pelnodor.android.event.CityEvent;
import com.pelnodor.android.event.PageTitleChangedEvent;
import com.pelnodor.android.router.ActivityNavigator;
import com.pelnodor.android.ui.fragment.SimpleWebContentFragment;

import de.greenrobot.event.EventBus;

public class SimpleWebContentActivity extends BackableTitleBarActivity {

    public static void launch(Context context, Class<? extends SimpleWebContentActivity> target, String content) {
        // The content is posted as a sticky event on the default EventBus before the target
        // starts; the target can be this class or any subclass.
        EventBus.getDefault().postSticky(new CityEvent(content));
        ActivityNavigator.start(context, target, Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public static void startContent(Context context, String content) {
        launch(context, SimpleWebContentActivity.class, content);
    }

    protected int getLayoutId() {
        // Subclass layouts must contain R.id.container, since onCreate places the fragment there.
        return R.layout.web_content_layout;
    }

    protected SimpleWebContentFragment createFragment() {
        return new SimpleWebContentFragment();
    }

    @Override
    public boolean hasBackButton() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // A new fragment is added only on first creation. After recreation the restored fragment
        // is looked up in the container, so contentFragment points at it.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container, contentFragment = createFragment())
                    .commit();
        } else {
            contentFragment = (SimpleWebContentFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.container);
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

    SimpleWebContentFragment contentFragment;

    protected SimpleWebContentFragment getContentFragment() {
        return contentFragment;
    }
}
