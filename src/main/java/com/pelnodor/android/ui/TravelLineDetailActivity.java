/*
 * Detail screen for a travel line. start passes its string through a sticky KeywordEvent instead
 * of the Intent. onCreate reads it back as shareUrl and fills two containers, one with the detail
 * fragment and one with a booking toolbar fragment. share and callPhone use the title bar text,
 * shareUrl and the held detail fragment. onEvent keeps the title in step with
 * PageTitleChangedEvent.
 */
package com.pelnodor.android.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelnodor.android.R;
import com.pelnodor.android.event.KeywordEvent;
import com.pelnodor.android.event.PageTitleChangedEvent;
import com.pelnodor.android.router.ActivityNavigator;
import com.pelnodor.android.ui.fragment.TravelBookToolBarFragment;
import com.pelnodor.android.ui.fragment.TravelLineDetailFragment;
import com.pelnodor.android.ui.fragment.TravelPageView;
import com.pelnodor.android.ui.fragment.dialog.ShareDialogFragment;

import de.greenrobot.event.EventBus;

public class TravelLineDetailActivity extends BackableTitleBarActivity
        implements TravelPageView {
    private String shareUrl;
    private TravelLineDetailFragment detailFragment;

    public static void start(Context context, String schedule) {
        // The event is sticky so it is still held when onCreate asks for it; a later postSticky of
        // the same type replaces it. NEW_TASK lets context be a non-activity Context.
        EventBus.getDefault().postSticky(new KeywordEvent(schedule));
        ActivityNavigator.start(context, TravelLineDetailActivity.class,
                Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    public boolean isShareVisible() {
        return true;
    }

    @Override
    public void share() {
        // The current title text becomes the share title. shareUrl is null when no KeywordEvent
        // was held.
        ShareDialogFragment.share(getSupportFragmentManager(),
                getTitleBar().getTitleView().getText().toString(),
                null, shareUrl);
    }

    @Override
    public void callPhone() {
        // The null check covers calls that arrive before onCreate assigns the fragment.
        if (detailFragment != null) {
            detailFragment.callPhone();
        }
    }

    @Override
    public void refreshData() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_line_detail);

        KeywordEvent keywordEvent = EventBus.getDefault().getStickyEvent(KeywordEvent.class);
        if (keywordEvent != null) {
            shareUrl = keywordEvent.keyword;
        }

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container,
                        detailFragment = new TravelLineDetailFragment())
                .commit();

        getSupportFragmentManager().beginTransaction()
                .replace(R.id.bottom_bar, new TravelBookToolBarFragment())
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
