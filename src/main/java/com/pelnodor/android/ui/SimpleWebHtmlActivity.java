/*
 * Html content screen. loadAndShow requests the detail for a title and hands the result, together
 * with the calling context, to SimpleWebHtmlSubscriber.
 */
package com.pelnodor.android.ui;

import android.content.Context;

import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.subscriber.SchedulerTransformer;
import com.pelnodor.android.subscriber.SubscriptionHost;

/**
 * 带有Html的页面
 */
public class SimpleWebHtmlActivity extends SimpleWebContentActivity {

    public static void loadAndShow(Context context, String title) {
        ApiService service = ServiceFactory.createService(ApiService.class);
        // The context must implement SubscriptionHost, or the cast throws ClassCastException.
        service.getDetail(title)
                .compose(new SchedulerTransformer())
                .subscribe(new SimpleWebHtmlSubscriber((SubscriptionHost) context, context));
    }
}
