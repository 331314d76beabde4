/*
 * Maps a shop id to the shop-detail HTML request. Before sending the request, it stores the id in
 * slot 0 of a caller-supplied array; CarShopDetailSubscriber reads the same slot of its own array
 * when it opens the detail screen. A new ApiService is created on each call.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.http.response.HtmlResponse;

import rx.functions.Func1;
import rx.Observable;

class CarShopDetailRequestFunc implements Func1 {
    final CarShopCenterFragment carShopCenterFragment;
    /**
     * The array needs at least one element, because a zero-length array makes loadShopDetail
     * throw. Each call overwrites slot 0 with the latest id.
     */
    final String[] ecShopId;

    CarShopDetailRequestFunc(CarShopCenterFragment carShopCenterFragment, String[] ecShopId) {
        this.carShopCenterFragment = carShopCenterFragment;
        this.ecShopId = ecShopId;
    }

    public Observable<HtmlResponse> loadShopDetail(String shopId) {
        // Remember the requested id so the subscriber can pass it on
        this.ecShopId[0] = shopId;
        return ServiceFactory.createService(ApiService.class).getCarShopDetailById(shopId);
    }

    @Override
    public Object call(Object obj) {
        return loadShopDetail((String) obj);
    }
}
