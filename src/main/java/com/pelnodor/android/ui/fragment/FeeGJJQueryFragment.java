/*
 * Shows housing-fund query pages: list and detail links are fetched through the API and passed
 * with their URL to FeeGjjQuerySubscriber, other links go to the default web handling.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.subscriber.SchedulerTransformer;

/**
 * 公积金信息查询
 */

public class FeeGJJQueryFragment extends SimpleWebContentFragment {
    @Override
    public void onOpenUrl(String url) {
        if (url.contains("getGjjList") ||
                url.contains("getGjjDetail")) {
            ServiceFactory.createService(ApiService.class)
                    .getDetail(url)
                    .compose(new SchedulerTransformer())
                    .subscribe(new FeeGjjQuerySubscriber(this, this, url));
        } else {
            super.onOpenUrl(url);
        }
    }
}
