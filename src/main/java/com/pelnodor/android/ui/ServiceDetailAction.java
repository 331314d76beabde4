package com.pelnodor.android.ui;

import com.pelnodor.android.ui.fragment.ServiceToolBarFragment;

import java.util.Map;

/**
 * Applies loaded service detail fields to the activity screen.
 */
class ServiceDetailAction implements c.c.b_2<Map<String, String>> {
    final ServiceDetailActivity activity;

    ServiceDetailAction(ServiceDetailActivity activity) {
        this.activity = activity;
    }

    public void handleServiceDetail(Map<String, String> detail) {
        activity.setActionTitle(activity.serviceId = detail.get("title"));
        // The same type value drives loadType and the "service" favourite event.
        String type = detail.get("type");
        activity.loadType(type);
        ServiceToolBarFragment.postFavEvent("service", detail.get("serviceid"), type);
    }

    @Override
    public void call(Map<String, String> stringStringMap) {
        handleServiceDetail(stringStringMap);
    }
}
