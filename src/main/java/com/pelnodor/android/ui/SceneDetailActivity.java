/*
 * Web content screen for a scene ("spot"), filled from a sticky SceneEvent. openScene takes
 * spot_id from a URL and requests the scene detail. Its subscriber is bound to the host when the
 * context is a BaseActivity, with a separate subscriber otherwise. onCreate reads the event, adds
 * an edit button when editable, and adds the toolbar fragment. Comments, editing and sharing all
 * use the event's spotId and url. onDestroy removes the sticky event only when the screen is
 * finishing.
 */
package com.pelnodor.android.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.pelnodor.android.R;
import com.pelnodor.android.event.SceneEvent;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.router.UrlParams;
import com.pelnodor.android.subscriber.EmptySubscriber;
import com.pelnodor.android.subscriber.SchedulerTransformer;
import com.pelnodor.android.subscriber.SubscriptionHost;
import com.pelnodor.android.ui.fragment.FavToolBarView;
import com.pelnodor.android.ui.fragment.SceneDetailFragment;
import com.pelnodor.android.ui.fragment.SimpleWebContentFragment;
import com.pelnodor.android.ui.fragment.ToolBarV2Fragment;
import com.pelnodor.android.ui.fragment.dialog.ShareDialogFragment;

import de.greenrobot.event.EventBus;

public class SceneDetailActivity extends SimpleWebContentActivity implements FavToolBarView {

    SceneEvent sceneEvent;

    public static void openScene(final Context ctx, String url) {
        final String spotId = UrlParams.getValueAfterKey(url, "spot_id");
        if (ctx instanceof BaseActivity) {
            // A BaseActivity context doubles as the SubscriptionHost that owns the request.
            final SubscriptionHost host = (SubscriptionHost) ctx;
            ServiceFactory.createService(ApiService.class)
                    .getSceneDetail(spotId)
                    .compose(new SchedulerTransformer())
                    .subscribe(new SceneDetailOpenSubscriber(host, spotId, url, ctx));
        } else {
            ServiceFactory.createService(ApiService.class)
                    .getSceneDetail(spotId)
                    .compose(new SchedulerTransformer())
                    .subscribe(new SceneDetailOpenErrorSubscriber(spotId, url, ctx));
        }
    }

    public static boolean isSceneUrl(String url) {
        // A plain substring test, so any URL containing "spot_id", for example "...?spot_id=5",
        // counts as a scene URL.
        return !TextUtils.isEmpty(url) && url.contains("spot_id");
    }

    final void openEdit() {
        // Reached only through the edit button, which onCreate adds only when sceneEvent is
        // present.
        SceneMineEditActivity.start(this, sceneEvent.spotId);
    }

    @Override
    protected SimpleWebContentFragment createFragment() {
        return new SceneDetailFragment();
    }

    @Override
    protected int getLayoutId() {
        // Reuses the s1s detail layout, which provides tab_bar_container for the toolbar.
        return R.layout.activity_s1s_detail;
    }

    @Override
    public void openComments() {
        InformationCommentActivity.startWithModuleName(this, "spot", sceneEvent.spotId);
    }

    @Override
    public boolean isFavorited() {
        return false;
    }

    @Override
    public void refreshData() {
        // Sends the share-count increment with an EmptySubscriber and opens the share dialog at
        // once, using the current title text and the event URL.
        ServiceFactory.createService(ApiService.class)
                .infomationShareIncrement("spot", sceneEvent.spotId)
                .compose(new SchedulerTransformer())
                .subscribe(new EmptySubscriber(this));
        ShareDialogFragment.share(getSupportFragmentManager(), getTitleBar().getTitleView().getText().toString(), null, sceneEvent.url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sceneEvent = EventBus.getDefault().getStickyEvent(SceneEvent.class);

        if (sceneEvent != null) {
            if (sceneEvent.editable) {
                getTitleBar().setRightTextAndBackground("编辑", R.drawable.green_edit_bg)
                        .setRightClickListener(new SceneDetailClickListener(this));
            }
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.tab_bar_container, new ToolBarV2Fragment())
                    .commit();
            // Points the toolbar at the "spot" module and this scene's id.
            ToolBarV2Fragment.setTarget("spot", sceneEvent == null ? "0" : sceneEvent.spotId);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A screen recreated after a configuration change reads the event again in onCreate.
        if (isFinishing()) {
            EventBus.getDefault().removeStickyEvent(SceneEvent.class);
        }
    }
}
