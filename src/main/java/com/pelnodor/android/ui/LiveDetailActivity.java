/*
 * Shows live-stream web content with a toolbar for chat and sharing. loadLiveContent fetches the
 * content and passes it to one of two subscribers, chosen by the caller's type. onCreate reads a
 * sticky NameValueEvent, and only when one exists is the toolbar added, targeted at "butel" and
 * the event's name. onDestroy removes that event. Comments open only after an IMToolbarChangeEvent
 * enables the IM toolbar and the chat-status check lets the action run.
 */
package com.pelnodor.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.pelnodor.android.App;
import com.pelnodor.android.R;
import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.event.IMToolbarChangeEvent;
import com.pelnodor.android.event.NameValueEvent;
import com.pelnodor.android.exception.ApiException;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.subscriber.EmptySubscriber;
import com.pelnodor.android.subscriber.SchedulerTransformer;
import com.pelnodor.android.subscriber.SubscriptionHost;
import com.pelnodor.android.router.UrlParams;
import com.pelnodor.android.ui.fragment.FavToolBarView;
import com.pelnodor.android.ui.fragment.LiveDetailFragment;
import com.pelnodor.android.ui.fragment.SimpleWebContentFragment;
import com.pelnodor.android.ui.fragment.ToolBarV2Fragment;
import com.pelnodor.android.ui.fragment.dialog.ShareDialogFragment;

import de.greenrobot.event.EventBus;

public class LiveDetailActivity extends SimpleWebContentActivity implements FavToolBarView {

    /**
     * -1 means unknown, and checkChatStatus then asks the server. 0 lets the action run. Any other
     * value only shows chatErrorMessage.
     */
    int chatStatus = -1;
    String chatErrorMessage = null;

    private ToolBarV2Fragment toolBarFragment;
    private NameValueEvent liveEvent;
    private boolean imToolbarEnabled;

    /**
     * start and startFromActivity both just call loadLiveContent with the same arguments.
     */
    public static void start(Context context, String url) {
        loadLiveContent(context, url);
    }

    public static void startFromActivity(Context context, String url) {
        loadLiveContent(context, url);
    }

    public static void loadLiveContent(Context context, String url) {
        String channelId = UrlParams.getValueAfterKey(url, "channel_id");
        // A BaseActivity context is cast to SubscriptionHost for LiveDetailSubscriber. Any other
        // context gets LiveWebContentSubscriber, which is built without a host.
        if (context instanceof BaseActivity) {
            ServiceFactory.createService(ApiService.class)
                    .getLiveContent(url)
                    .compose(new SchedulerTransformer())
                    .subscribe(new LiveDetailSubscriber((SubscriptionHost) context, channelId, url, context));
        } else {
            ServiceFactory.createService(ApiService.class)
                    .getLiveContent(url)
                    .compose(new SchedulerTransformer())
                    .subscribe(new LiveWebContentSubscriber(context, channelId, url));
        }
    }

    /**
     * Does nothing without liveEvent. The account must load first; a failure goes to
     * handleError and no status request is sent.
     */
    private void checkChatStatus(Runnable r) {
        if (liveEvent != null) {
            try {
                AccountPrefs.getInstance().getAccount();
            } catch (ApiException e) {
                handleError(e);
                return;
            }
            // While the status is unknown, each call asks the server and gives r to the response
            // subscriber instead of running it here.
            if (chatStatus == -1) {
                // 校验回话状态
                ServiceFactory.createService(ApiService.class)
                        .getLiveChatStatus(liveEvent.name)
                        .compose(new SchedulerTransformer())
                        .subscribe(new LiveDetailResponseSubscriber(this, this, r));
            } else if (chatStatus == 0) {
                r.run();
            } else {
                App.showMessage(chatErrorMessage);
            }
        }
    }

    final void openMessageSender() {
        MessageSenderToolbarDialogActivity.open(this);
    }

    /**
     * Adds the toolbar fragment the first time and only shows it again on later calls. setTarget
     * runs before the add, so the target is set when the fragment is attached.
     */
    private void showToolbar() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (toolBarFragment == null) {
            toolBarFragment = new ToolBarV2Fragment();
            // Dereferences liveEvent, which onCreate checks for null before calling showToolbar.
            ToolBarV2Fragment.setTarget("butel", liveEvent.name);
            transaction.add(R.id.toolbar_container, toolBarFragment);
        } else {
            transaction.show(toolBarFragment);
        }
        transaction.commit();
    }

    @Override
    protected SimpleWebContentFragment createFragment() {
        // Supplies LiveDetailFragment to the inherited web content shell in place of the default
        // fragment.
        return new LiveDetailFragment();
    }

    @Override
    protected int getLayoutId() {
        // Reuses activity_live, which provides the toolbar_container that showToolbar fills.
        return R.layout.activity_live;
    }

    @Override
    public void openComments() {
        // This callback runs the chat-status check and then the LiveDetailRunnable, on the chat
        // tab only.
        if (imToolbarEnabled)
            checkChatStatus(new LiveDetailRunnable(this));
    }

    @Override
    public boolean isFavorited() {
        return false;
    }

    @Override
    public void refreshData() {
        // Dereferences liveEvent, so this assumes onCreate found the sticky event.
        ServiceFactory.createService(ApiService.class)
                .infomationShareIncrement("butel", liveEvent.name)
                .compose(new SchedulerTransformer())
                .subscribe(new EmptySubscriber(this));

        ShareDialogFragment.share(getSupportFragmentManager(),
                getTitleBar().getTitleView().getText().toString(), null, liveEvent.url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The sticky event stays registered until onDestroy removes it.
        liveEvent = EventBus.getDefault().getStickyEvent(NameValueEvent.class);
        if (liveEvent != null) {
            showToolbar();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing it here keeps a later instance from reading this stream's event.
        EventBus.getDefault().removeStickyEvent(NameValueEvent.class);
    }

    @Override
    public boolean needsEventBus() {
        return true;
    }

    @SuppressWarnings("unused")
    public void onEvent(IMToolbarChangeEvent event) {
        // Changes are ignored without a live event, so openComments stays inactive in that case.
        if (liveEvent != null) {
            imToolbarEnabled = event.visible;
        }
    }
}
