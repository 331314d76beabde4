package com.pelnodor.android.ui;

import com.pelnodor.android.http.ApiUrls;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.http.PelnodorApi;
import com.pelnodor.android.http.response2.HouseRegResponse;

/**
 * Turns the validation result into the registration request. Invalid input returns rx.Observable.empty() and
 * sends nothing. Otherwise it sends houseId with activity.inputFields, so the fields must be
 * collected first.
 */
class HouseRegisterCheckFunc implements rx.functions.Func1<Boolean, rx.Observable<HouseRegResponse>> {

    final String houseId;
    final HouseRegisterActivity activity;

    HouseRegisterCheckFunc(HouseRegisterActivity activity, String houseId) {
        this.activity = activity;
        this.houseId = houseId;
    }

    @Override
    public rx.Observable<HouseRegResponse> call(Boolean inputValid) {
        if( !inputValid ){
            return rx.Observable.empty();
        }
        else{
            return ServiceFactory.createService(PelnodorApi.class).registerHouseMember(
                    ApiUrls.getCommonParams(), houseId, activity.inputFields);
        }
    }
}
