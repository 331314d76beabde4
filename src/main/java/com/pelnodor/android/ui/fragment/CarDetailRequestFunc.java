/*
 * Maps a car id string to an Observable of the car-detail HtmlResponse and creates a new
 * ApiService through ServiceFactory on each call. It returns an Observable rather than a value, so
 * the caller must flatten the result. The fragment field is not read.
 */
package com.pelnodor.android.ui.fragment;

import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.http.response.HtmlResponse;

import rx.functions.Func1;
import rx.Observable;

class CarDetailRequestFunc implements Func1 {
    final CarDetailFragment carDetailFragment;

    CarDetailRequestFunc(CarDetailFragment carDetailFragment) {
        this.carDetailFragment = carDetailFragment;
    }

    public Observable<HtmlResponse> loadCarDetail(String carId) {
        return ServiceFactory.createService(ApiService.class).getCarDetailById(carId);
    }

    @Override
    public Object call(Object obj) {
        return loadCarDetail((String) obj);
    }
}
