package com.pelnodor.android.ui.fragment;

import android.os.Bundle;

import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.router.UrlParams;
import com.pelnodor.android.subscriber.SchedulerTransformer;

/**
 * Points shop page. A goods link is fetched by the id after "id" in its path and opens the goods
 * detail screen.
 */
public class CarShopCenterFragment extends BaseWebRefreshFragment {

    @Override
    void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        lazyLoad();
    }

    @Override
    public void onOpenUrl(String url) {
        String[] shopId = new String[1];
        UrlParams.queryParamObservable(url, "id")
                .flatMap(new CarShopDetailRequestFunc(this, shopId))
                .compose(new SchedulerTransformer())
                .subscribe(new CarShopDetailSubscriber(this, this, shopId));
    }

    @Override
    public void onRefresh() {
        ServiceFactory.createService(ApiService.class)
                .getCarShopCenter()
                .compose(new SchedulerTransformer())
                .subscribe(new CarShopSubscriber(this, this));
    }
}
