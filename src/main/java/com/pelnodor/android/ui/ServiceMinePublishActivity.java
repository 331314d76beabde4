/*
 * Hosts a ServiceMinePublishFragment and opens the publish page for a service id. The id arrives
 * as a sticky ToastEvent that start posts and onCreate reads. onMessage can later replace the id,
 * and it also inflates the empty-state stub once; the stub's tip_message view then gets
 * ServiceMinePublishAltClickListener. openPublishPage launches ServicePublishActivity with the
 * current id and closes this screen.
 */
package com.pelnodor.android.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;

import butterknife.Bind;

import com.pelnodor.android.R;
import com.pelnodor.android.event.ToastEvent;
import com.pelnodor.android.router.ActivityNavigator;
import com.pelnodor.android.ui.fragment.MessageListener;
import com.pelnodor.android.ui.fragment.ServiceMinePublishFragment;
import com.pelnodor.android.widget.view.SimpleTitleBar;

import de.greenrobot.event.EventBus;

public class ServiceMinePublishActivity extends BackableTitleBarActivity
        implements ViewStub.OnInflateListener, MessageListener {

    @Bind(R.id.stub_empty)
    ViewStub mEmptyViewStub;
    boolean inflated = false;

    private String serviceId;

    public static void start(Context context, String id) {
        EventBus.getDefault().postSticky(new ToastEvent(id));
        ActivityNavigator.navigate(context, ServiceMinePublishActivity.class,
                Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    final void openPublishPage() {
        ServicePublishActivity.launch(this, serviceId);
        // Finishing here takes this screen off the back stack, so going back from the publish page
        // does not return to it.
        finish();
    }

    @Override
    protected void setupTitleBar(SimpleTitleBar bar) {
        super.setupTitleBar(bar);
        bar.setRightTextAndBackground(getString(R.string.service_title_publish_right), 0)
                .setRightClickListener(new ServiceMinePublishClickListener(this));
    }

    @Override
    public void onMessage(String message) {
        // Every message replaces serviceId, and the first message also inflates the empty view.
        // The inflated flag stops a second inflate, which ViewStub would reject.
        this.serviceId = message;
        if (!inflated) {
            mEmptyViewStub.inflate();
            inflated = true;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses activity_scene_mine, so that layout must hold both the stub_empty stub and the
        // container the fragment goes into.
        setContentView(R.layout.activity_scene_mine);
        mEmptyViewStub.setOnInflateListener(this);
        // Reading a sticky event leaves it on the bus, so a recreated activity finds the same id
        // again.
        ToastEvent event = EventBus.getDefault().getStickyEvent(ToastEvent.class);
        if (event != null) {
            serviceId = event.toast;
        }
        // The fragment is replaced on every creation, including recreation.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new ServiceMinePublishFragment()).commit();
    }

    @Override
    public void onInflate(ViewStub stub, View inflated) {
        inflated.findViewById(R.id.tip_message).setOnClickListener(
                new ServiceMinePublishAltClickListener(this));
    }
}
