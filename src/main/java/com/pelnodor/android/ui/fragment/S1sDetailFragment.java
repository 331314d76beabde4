/*
 * Loads one S1s activity by id through getS1sActivitys, with threading from SchedulerTransformer,
 * and passes the result to S1sDetailSubscriber. The id comes from an "activityId" argument or from
 * a sticky LogEvent's log field, which is consumed once read. No token is needed, and links opened
 * from the page are ignored.
 */
package com.pelnodor.android.ui.fragment;

import android.app.Activity;
import android.os.Bundle;

import com.pelnodor.android.event.LogEvent;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.subscriber.SchedulerTransformer;
import com.pelnodor.android.ui.S1sDetailActivity;

import de.greenrobot.event.EventBus;

public class S1sDetailFragment extends BaseWebRefreshFragment {
    private static String activityIdKey = "activityId";

    private String activityId;


    /**
     * Set in onAttach by casting the host, so any host other than S1sDetailActivity fails there
     * with ClassCastException.
     */
    S1sDetailActivity activity;

    /**
     * Uses whatever activityId holds at call time, including null if neither source supplied one.
     */
    private void loadActivity() {
        ApiService service = ServiceFactory.createService(ApiService.class);

        service.getS1sActivitys(activityId).compose(new SchedulerTransformer()).subscribe(new S1sDetailSubscriber(this, this));
    }

    @Override
    protected boolean restoreArguments(Bundle arguments) {
        if (arguments != null) {
            if (arguments.containsKey(activityIdKey)) {
                activityId = arguments.getString(activityIdKey);
                onRefresh();
            }
        }
        return super.restoreArguments(arguments);
    }

    @Override
    void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The sticky event is removed after reading so the same id is not picked up again.
        LogEvent event = EventBus.getDefault().getStickyEvent(LogEvent.class);
        if (event != null) {
            EventBus.getDefault().removeStickyEvent(event);
            activityId = event.log;
            onRefresh();
        }
    }

    @Override
    public void onOpenUrl(String url) {

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = (S1sDetailActivity) activity;
    }

    /**
     * Every refresh requests the activity again.
     */
    @Override
    public void onRefresh() {
        loadActivity();
    }
}
