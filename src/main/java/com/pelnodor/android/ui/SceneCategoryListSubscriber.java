/*
 * Network subscriber that loads scene categories for SceneMineReportActivity. A successful
 * response passes its data to setCategories; a failed one shows the server message through
 * App.showMessage.
 */
package com.pelnodor.android.ui;

import com.pelnodor.android.App;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;
import com.pelnodor.android.http.response.SceneCategoryListResponse;

class SceneCategoryListSubscriber extends NetworkSubscriber<SceneCategoryListResponse> {
    final SceneMineReportActivity activity;

    SceneCategoryListSubscriber(SceneMineReportActivity activity, SubscriptionHost subscriptionHost) {
        super(subscriptionHost);
        this.activity = activity;
    }

    public void handleCategories(SceneCategoryListResponse response) {
        // Only failures reported by the server arrive here. Stream errors go to
        // NetworkSubscriber's onError instead.
        if (response.isSuccess()) {
            activity.setCategories(response.data);
        } else {
            App.showMessage(response.message);
        }
    }

    @Override
    public void onNext(SceneCategoryListResponse response) {
        handleCategories(response);
    }
}
