/*
 * Network subscriber, bound to a SubscriptionHost, that opens a scene's detail page from an
 * HtmlResponse. On success it posts a SceneEvent and launches SceneDetailActivity with the HTML;
 * otherwise it shows the server message.
 */
package com.pelnodor.android.ui;

import android.content.Context;

import com.pelnodor.android.App;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;
import com.pelnodor.android.event.SceneEvent;
import com.pelnodor.android.http.response.HtmlResponse;

import de.greenrobot.event.EventBus;

final class SceneDetailOpenSubscriber extends NetworkSubscriber<HtmlResponse> {
    final Context context;
    final String sceneName;
    final String sceneId;

    SceneDetailOpenSubscriber(SubscriptionHost subscriptionHost, String sceneId, String sceneName, Context context) {
        super(subscriptionHost);
        this.sceneId = sceneId;
        this.sceneName = sceneName;
        this.context = context;
    }

    public void handleHtml(HtmlResponse response) {
        if (response.isSuccess()) {
            // Posted sticky before the launch, so the new activity receives it even if it
            // registers late. The last flag marks a start from SceneMineActivity.
            EventBus.getDefault().postSticky(new SceneEvent(sceneId, sceneName, context instanceof SceneMineActivity));
            SimpleWebContentActivity.launch(context, SceneDetailActivity.class, response.html);
        } else {
            App.showMessage(response.message);
        }
    }

    @Override
    public void onNext(HtmlResponse response) {
        handleHtml(response);
    }
}
