/*
 * Plain Rx subscriber, tied to no SubscriptionHost, that opens a scene's detail page. A successful
 * HtmlResponse posts a SceneEvent and launches SceneDetailActivity with the HTML. Server failures
 * show their message, and stream errors show loading_failed.
 */
package com.pelnodor.android.ui;

import android.content.Context;

import com.pelnodor.android.App;
import com.pelnodor.android.R;
import com.pelnodor.android.event.SceneEvent;
import com.pelnodor.android.http.response.HtmlResponse;

import de.greenrobot.event.EventBus;

final class SceneDetailOpenErrorSubscriber extends rx.Subscriber<HtmlResponse> {
    final Context context;
    final String sceneName;
    final String sceneId;

    SceneDetailOpenErrorSubscriber(String sceneId, String sceneName, Context context) {
        this.sceneId = sceneId;
        this.sceneName = sceneName;
        this.context = context;
    }

    public void handleHtml(HtmlResponse response) {
        if (response.isSuccess()) {
            // The event is sticky, so the activity launched next can read it after it registers.
            // The flag is true only when the context is a SceneMineActivity.
            EventBus.getDefault().postSticky(new SceneEvent(sceneId, sceneName, context instanceof SceneMineActivity));
            SimpleWebContentActivity.launch(context, SceneDetailActivity.class, response.html);
        } else {
            App.showMessage(response.message);
        }
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        App.showMessage(R.string.loading_failed);
    }

    @Override
    public void onNext(HtmlResponse htmlResponse) {
        handleHtml(htmlResponse);
    }
}
