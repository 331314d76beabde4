package com.pelnodor.android.ui;

import com.pelnodor.android.http.response.AddVehicleResponse;
import com.pelnodor.android.subscriber.SchedulerTransformer;

import java.util.Map;

class AddVehicleRequestFunc implements rx.functions.Func1<Boolean, rx.Observable<AddVehicleResponse>> {

    final Map params;
    final LawBreakAddNewActivity activity;

    AddVehicleRequestFunc(LawBreakAddNewActivity activity, Map params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public rx.Observable<AddVehicleResponse> call(Boolean inputValid) {
        // Invalid input returns rx.Observable.empty() and sends nothing. Otherwise params goes through
        // addVehicle with SchedulerTransformer applied, so params must be filled before this runs.
        if( !inputValid ){
            return rx.Observable.empty();
        }
        else{
            return activity.addVehicle(params).compose(new SchedulerTransformer());
        }
    }
}
