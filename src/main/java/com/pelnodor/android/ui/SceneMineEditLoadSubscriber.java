/*
 * Network subscriber that loads one SceneEntity for SceneMineEditActivity. A successful response
 * fills the edit form with its data; otherwise the server's message is shown through
 * App.showMessage.
 */
package com.pelnodor.android.ui;

import com.pelnodor.android.App;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;
import com.pelnodor.android.bean.SceneEntity;
import com.pelnodor.android.http.response.BaseResponse;

class SceneMineEditLoadSubscriber extends NetworkSubscriber<BaseResponse<SceneEntity>> {
    final SceneMineEditActivity activity;

    SceneMineEditLoadSubscriber(SceneMineEditActivity activity, SubscriptionHost subscriptionHost) {
        super(subscriptionHost);
        this.activity = activity;
    }

    public void handleSceneLoaded(BaseResponse<SceneEntity> response) {
        // Only isSuccess decides the branch, and data goes to fillForm as received.
        if (response.isSuccess()) {
            activity.fillForm(response.data);
        } else {
            App.showMessage(response.message);
        }
    }

    @Override
    public void onNext(BaseResponse<SceneEntity> response) {
        handleSceneLoaded(response);
    }
}
