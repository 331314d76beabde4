package com.pelnodor.android.ui;

import com.pelnodor.android.ui.fragment.ServiceToolBarFragment;

import java.util.Map;

/**
 * Applies loaded service detail fields to the activity screen.
 */
class ServiceDetailAction implements rx.functions.Action1<Map<String, String>> {
    final ServiceDetailActivity activity;

    ServiceDetailAction(ServiceDetailActivity activity) {
        this.activity = activity;
    }

    public void handleServiceDetail(Map<String, String> detail) {
        // The title names the share; it is kept in serviceId, which the share dialog takes as its title.
        activity.getTitleBar().setTitle(activity.serviceId = detail.get("title"));
        String type = detail.get("type");
        ServiceToolBarFragment.postFavEvent("service", detail.get("serviceid"), type);
    }

    @Override
    public void call(Map<String, String> stringStringMap) {
        handleServiceDetail(stringStringMap);
    }
}
