/*
 * Variant of the add-vehicle form that sends the map to addNewVehicleByLicense without the city
 * prefix step. It relabels the check box and passes ignoreCar as true to validate, which changes
 * how the form's rows are grouped.
 */
package com.pelnodor.android.ui;

import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.http.response.AddVehicleResponse;

import rx.Observable;

import java.util.Map;

public class LawBreakAddNewLicenseActivity extends LawBreakAddNewActivity {
    @Override
    Observable<AddVehicleResponse> addVehicle(Map<String, String> map) {
        return ServiceFactory.createService(ApiService.class).addNewVehicleByLicense(map);
    }

    @Override
    void configureOptions() {
        mAddVehicleCheck.setText("添加为常用驾照");
        validate(true);
    }
}
