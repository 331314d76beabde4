/*
 * Activity page that loads HTML for one activity id. The id comes from the "activityId" argument
 * or from a sticky TipEvent, and the latter wins when both exist. A link containing "downcountend"
 * reloads the page; any other link opens the prize detail screen.
 */
package com.pelnodor.android.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.pelnodor.android.event.TipEvent;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.subscriber.SchedulerTransformer;
import com.pelnodor.android.ui.PrizeDetailActivity;

import de.greenrobot.event.EventBus;

public class YaoFragment extends BaseWebRefreshFragment {

    private static String ACTIVITY_ID_ARG = "activityId";
    /**
     * Null until set from the arguments or a TipEvent; loads before then send null.
     */
    private String activityId;

    /**
     * The same call is made for both refresh and link reloads.
     */
    private void loadActivities() {
        ServiceFactory.createService(ApiService.class)
                .getYaoActivitys(activityId, "1")
                .compose(new SchedulerTransformer())
                .subscribe(new YaoHtmlSubscriber(this, this));
    }

    @Override
    protected boolean restoreArguments(Bundle arguments) {
        // An id in the arguments is stored and loaded at once.
        if (arguments != null && arguments.containsKey(ACTIVITY_ID_ARG)) {
            activityId = arguments.getString(ACTIVITY_ID_ARG);
            onRefresh();
        }
        return super.restoreArguments(arguments);
    }

    @Override
    void initData(Bundle arguments) {
        super.initData(arguments);
        // The sticky TipEvent is read but not removed, and it overrides an id from the arguments,
        // which causes a second load.
        TipEvent event = EventBus.getDefault().getStickyEvent(TipEvent.class);
        if (event != null) {
            activityId = event.tip;
            onRefresh();
        }
    }

    @Override
    public void onOpenUrl(String url) {
        Log.v("url", url);
        // Plain substring test, so any url containing "downcountend" reloads instead of opening a
        // prize page.
        if (url.contains("downcountend")) {
            loadActivities();
        } else {
            PrizeDetailActivity.launch(getActivity(), url);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onRefresh() {
        loadActivities();
    }
}
