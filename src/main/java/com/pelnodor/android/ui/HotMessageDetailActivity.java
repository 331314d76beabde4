/*
 * Base class for web-detail screens without a back button. loadHotMessage subscribes to a
 * caller-supplied HtmlResponse call on the SchedulerTransformer schedulers and hands the result,
 * together with the target subclass, to HtmlResponseSubscriber.
 */
package com.pelnodor.android.ui;

import com.pelnodor.android.http.response.HtmlResponse;
import com.pelnodor.android.subscriber.SchedulerTransformer;
import com.pelnodor.android.ui.fragment.SimpleWebContentFragment;

public abstract class HotMessageDetailActivity extends SimpleWebContentActivity {
    public static void loadHotMessage(BaseActivity baseActivity, Class<? extends HotMessageDetailActivity> clz, rx.Observable<HtmlResponse> observable) {
        observable.compose(new SchedulerTransformer()).subscribe(new HtmlResponseSubscriber(baseActivity, baseActivity, clz));
    }

    @Override
    protected abstract SimpleWebContentFragment createFragment();

    @Override
    public boolean hasBackButton() {
        return false;
    }
}
