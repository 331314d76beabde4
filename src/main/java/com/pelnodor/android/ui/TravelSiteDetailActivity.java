/*
 * Site detail screen that reuses the travel line detail layout, with the bottom bar hidden and
 * only the site fragment in the main container. start hands the URL over in a sticky KeywordEvent,
 * which this activity itself does not read. The activity reacts only to PageTitleChangedEvent, by
 * updating the title.
 */
package com.pelnodor.android.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.pelnodor.android.R;
import com.pelnodor.android.event.KeywordEvent;
import com.pelnodor.android.event.PageTitleChangedEvent;
import com.pelnodor.android.router.ActivityNavigator;
import com.pelnodor.android.ui.fragment.TravelSiteDetailFragment;

import de.greenrobot.event.EventBus;

public class TravelSiteDetailActivity extends BackableTitleBarActivity {
    public static void start(Context context, String url) {
        EventBus.getDefault().postSticky(new KeywordEvent(url));
        ActivityNavigator.start(context, TravelSiteDetailActivity.class,
                Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public boolean isShareVisible() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_line_detail);
        // The bottom bar container is hidden because no toolbar fragment is added here.
        findViewById(R.id.bottom_bar).setVisibility(View.GONE);

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container,
                        new TravelSiteDetailFragment())
                .commit();
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }

    public void onEvent(PageTitleChangedEvent event) {
        onLoadingStart(event.title);
    }
}
