/*
 * Handles an HTML response for any screen. On success it launches the given target activity class
 * through SimpleWebContentActivity.launch with the returned HTML. On failure it shows the server
 * message.
 */
package com.pelnodor.android.ui;

import com.pelnodor.android.App;
import com.pelnodor.android.http.response.HtmlResponse;
import com.pelnodor.android.subscriber.NetworkSubscriber;
import com.pelnodor.android.subscriber.SubscriptionHost;

final class HtmlResponseSubscriber extends NetworkSubscriber<HtmlResponse> {

    final BaseActivity activity;
    final Class targetClass;

    HtmlResponseSubscriber(SubscriptionHost host, BaseActivity activity, Class targetCls) {
        super(host);
        this.activity = activity;
        this.targetClass = targetCls;
    }

    @Override
    public void onNext(HtmlResponse htmlResponse) {
        if( htmlResponse.isSuccess() ){
            // targetClass is passed untyped, so a wrong class is only noticed when the launch
            // runs.
            SimpleWebContentActivity.launch(activity, targetClass, htmlResponse.html);
        }
        else{
            App.showMessage(htmlResponse.message);
        }
    }
}
