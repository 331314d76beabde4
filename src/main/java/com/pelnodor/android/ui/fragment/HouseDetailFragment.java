/*
 * Loads a house detail by taking the "index" parameter from the fragment's URL and passing it
 * through HouseDetailRequestFunc to HouseDetailSubscriber; links inside the page are ignored.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.subscriber.SchedulerTransformer;
import com.pelnodor.android.router.UrlParams;

public class HouseDetailFragment extends SimpleWebUrlFragment {

    @Override
    public void onOpenUrl(String url) {

    }


    @Override
    public void onRefresh() {
        String url = getUrl();
        UrlParams.queryParamObservable(url, "index")
                .flatMap(new HouseDetailRequestFunc(this))
                .compose(new SchedulerTransformer())
                .subscribe(new HouseDetailSubscriber(this, this));

    }
}
