/*
 * Hosts a live channel page. open posts the URL as a sticky KeyValueEvent keyed by its channel_id,
 * then starts the activity, which places LiveFragment and ToolBarV2Fragment in its layout. The
 * toolbar stays hidden until a LiveToolbarStatusEvent arrives. A visible event stores the share
 * URL and channel id that openComments and refreshData use, and a hidden event clears them.
 * refreshData bumps the share count and opens the share dialog.
 */
package com.pelnodor.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.pelnodor.android.R;
import com.pelnodor.android.event.KeyValueEvent;
import com.pelnodor.android.event.LiveToolbarStatusEvent;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.subscriber.EmptySubscriber;
import com.pelnodor.android.subscriber.SchedulerTransformer;
import com.pelnodor.android.router.ActivityNavigator;
import com.pelnodor.android.router.UrlParams;
import com.pelnodor.android.ui.fragment.FavToolBarView;
import com.pelnodor.android.ui.fragment.LiveFragment;
import com.pelnodor.android.ui.fragment.ToolBarV2Fragment;
import com.pelnodor.android.ui.fragment.dialog.ShareDialogFragment;

import de.greenrobot.event.EventBus;

public class LiveActivity extends BackableTitleBarActivity implements FavToolBarView {

    View toolbarContainer;

    String channelId;
    String shareUrl;

    public static void open(Context context, String url) {
        // The event is sticky, so a reader created after the activity starts can still get it.
        final String channelId = UrlParams.getValueAfterKey(url, "channel_id");
        EventBus.getDefault().postSticky(new KeyValueEvent(channelId, url));

        ActivityNavigator.start(context, LiveActivity.class);
    }

    @Override
    public void openComments() {
        // channelId is null until a visible toolbar event arrives, and again after a hidden one.
        InformationCommentActivity.startWithModuleName(this, "channel", channelId);
    }

    @Override
    public boolean hasBackButton() {
        return true;
    }

    @Override
    public boolean isFavorited() {
        return false;
    }

    @Override
    public void refreshData() {
        // The increment's result is not used here; the share dialog opens without waiting for it.
        ServiceFactory.createService(ApiService.class)
                .infomationShareIncrement("channel", channelId)
                .compose(new SchedulerTransformer())
                .subscribe(new EmptySubscriber(this));

        // The share type is the URL's route type. When that is empty, the current title text is
        // used instead.
        String type = UrlParams.getRouteType(shareUrl);
        type = TextUtils.isEmpty(type) ?
                getTitleBar().getTitleView().getText().toString() : type;

        ShareDialogFragment.share(getSupportFragmentManager(), type, null, shareUrl);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);

        toolbarContainer = findViewById(R.id.toolbar_container);
        // hide first, show when we get the event that tell us the channelId
        toolbarContainer.setVisibility(View.GONE);

        // Fragments are added only on a fresh start. After recreation the fragment manager
        // restores them, and replacing again would build new instances.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_holder, new LiveFragment()).commit();
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.toolbar_container, new ToolBarV2Fragment()).commit();
        }
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }

    @SuppressWarnings("unused")
    public void onEvent(LiveToolbarStatusEvent event) {
        if (event.visible) {
            toolbarContainer.setVisibility(View.VISIBLE);
            shareUrl = event.status;

            String rawChannelId = UrlParams.getValueAfterKey(event.status, "channel_id");
            // Concatenating with "" turns a null value into the text "null" instead of throwing.
            // For a raw value of "42.html" the id becomes "42".
            channelId = ("" + rawChannelId).replace(".html", "");
            // The toolbar target gets the stripped value, without ".html".
            ToolBarV2Fragment.setTarget("channel", channelId);
        } else {
            // Both fields are cleared, so openComments and refreshData work with null until the
            // next visible event.
            channelId = null;
            shareUrl = null;
            toolbarContainer.setVisibility(View.GONE);
        }
    }
}
