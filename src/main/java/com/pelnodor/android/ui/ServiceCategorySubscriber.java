/*
 * Network subscriber that loads service categories for ServiceActivity. A successful list is
 * cached in CommonPrefs and then replaces all pages of the activity's pager adapter; a failure
 * shows the server message.
 */
package com.pelnodor.android.ui;

import com.pelnodor.android.App;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;
import com.pelnodor.android.data.CommonPrefs;
import com.pelnodor.android.http.response.ServiceCategoryListResponse;

class ServiceCategorySubscriber extends NetworkSubscriber<ServiceCategoryListResponse> {
    final ServiceActivity activity;

    ServiceCategorySubscriber(ServiceActivity activity, SubscriptionHost subscriptionHost) {
        super(subscriptionHost);
        this.activity = activity;
    }

    public void handleCategories(ServiceCategoryListResponse response) {
        if (response.isSuccess()) {
            CommonPrefs commonPrefs = new CommonPrefs();
            // Stored under the key service_category, so the list is kept beyond this response.
            commonPrefs.putObject("service_category", response.data);
            activity.getPagerAdapter().replaceAll(response.data);
        } else {
            App.showMessage(response.message);
        }
    }

    @Override
    public void onNext(ServiceCategoryListResponse response) {
        handleCategories(response);
    }
}
