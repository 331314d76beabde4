/*
 * Hands the id over through a sticky ImageEvent: start posts it, and onCreate reads it back and
 * keeps it as serviceName. onCreate also parses it with UrlParams.queryMapObservable and passes
 * the result on the main thread to ServiceDetailAction. The detail and toolbar fragments go into
 * their containers on every creation. The favourite and refresh callbacks do nothing.
 */
package com.pelnodor.android.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pelnodor.android.R;
import com.pelnodor.android.event.ImageEvent;
import com.pelnodor.android.event.PageTitleChangedEvent;
import com.pelnodor.android.router.ActivityNavigator;
import com.pelnodor.android.router.UrlParams;
import com.pelnodor.android.ui.fragment.ServiceDetailFragment;
import com.pelnodor.android.ui.fragment.ServiceToolBarFragment;
import com.pelnodor.android.ui.fragment.SightPageView;
import com.pelnodor.android.ui.fragment.dialog.ShareDialogFragment;

import de.greenrobot.event.EventBus;

/**
 * Shows a service detail with a toolbar, and opens the share dialog from onShareClick.
 */
public class ServiceDetailActivity extends BackableTitleBarActivity implements SightPageView {

    String serviceId;
    String serviceName;

    public static void start(Context context, String id) {
        // Posted as sticky before navigation, so the event is still there when the new activity's
        // onCreate asks for it.
        EventBus.getDefault().postSticky(new ImageEvent(id));
        // FLAG_ACTIVITY_NEW_TASK lets a context that is not an activity start this screen.
        ActivityNavigator.navigate(context, ServiceDetailActivity.class,
                Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    private void onServiceLoaded(String title) {
    }

    @Override
    public void onFavClick() {

    }

    @Override
    public void onShareClick() {
        ShareDialogFragment.share(getSupportFragmentManager(),
                serviceId, null, serviceName);
    }

    @Override
    public void refreshData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sight_detail);
        // Both replaces run on recreation too, so restored fragments are swapped for new ones.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, new ServiceDetailFragment()).commit();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.tool_bar, new ServiceToolBarFragment()).commit();
        ImageEvent event = EventBus.getDefault().getStickyEvent(ImageEvent.class);
        // Without a sticky event, serviceName stays null and no parameters are parsed.
        if (event != null) {
            serviceName = event.image;
            UrlParams.queryMapObservable(event.image)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ServiceDetailAction(this));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears any sticky PageTitleChangedEvent when the screen is destroyed.
        EventBus.getDefault().removeStickyEvent(PageTitleChangedEvent.class);
    }
}
