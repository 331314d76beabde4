package com.pelnodor.android.ui;

import com.pelnodor.android.http.response.AddVehicleResponse;
import com.pelnodor.android.subscriber.SchedulerTransformer;

import java.util.Map;

class AddVehicleRequestFunc implements c.c.g<Boolean, c.c_2<AddVehicleResponse>> {

    final Map params;
    final LawBreakAddNewActivity activity;

    AddVehicleRequestFunc(LawBreakAddNewActivity activity, Map params) {
        this.activity = activity;
        this.params = params;
    }

    @Override
    public c.c_2<AddVehicleResponse> call(Boolean inputValid) {
        // Invalid input returns c.c_2.b() and sends nothing. Otherwise params goes through
        // addVehicle with SchedulerTransformer applied, so params must be filled before this runs.
        if( !inputValid ){
            return c.c_2.b();
        }
        else{
            return activity.addVehicle(params).a(new SchedulerTransformer());
        }
    }
}
