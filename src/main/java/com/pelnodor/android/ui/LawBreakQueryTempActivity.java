/*
 * Runs a one-off law-break query with the add-vehicle form. The same city-prefixed map goes to
 * queryVehicle, and success opens the returned html as web content instead of closing with a
 * result. The check box is shown only to a logged-in account, and the token and unique flag are
 * added only when it is visible and ticked.
 */
package com.pelnodor.android.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import rx.Observable;

import com.pelnodor.android.R;
import com.pelnodor.android.data.AccountPrefs;
import com.pelnodor.android.http.ApiService;
import com.pelnodor.android.http.ServiceFactory;
import com.pelnodor.android.http.response.AddVehicleResponse;

import java.util.Map;

public class LawBreakQueryTempActivity extends LawBreakAddNewActivity {
    @Override
    Observable<AddVehicleResponse> addVehicle(Map<String, String> params) {
        String cityKey = getString(R.string.city);
        String cityName = params.get(cityKey);
        params.put(cityKey, getString(R.string.city_full_prefix) + cityName);
        return ServiceFactory.createService(ApiService.class).queryVehicle(params);
    }

    @Override
    void onAddVehicleSuccess(AddVehicleResponse response) {
        SimpleWebContentActivity.startContent(this, response.html);
    }

    @Override
    void addUniqueFlag(Map<String, String> data) {
        // only flagged when the vehicle is also to be saved
        if(mAddVehicleCheck.getVisibility() == View.VISIBLE && mAddVehicleCheck.isChecked()) {
            super.addUniqueFlag(data);
        }
    }

    @Override
    public boolean shouldAddVehicle() {
        return mAddVehicleCheck.getVisibility() == View.VISIBLE && mAddVehicleCheck.isChecked();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // The submit view is relabelled as a query after the base onCreate has built the form.
        TextView submitBtn = (TextView)findViewById(R.id.submit);
        submitBtn.setText(R.string.query);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // This is checked on every start, so logging in or out on another screen and coming back
        // updates the check box.
        boolean loggedIn = !AccountPrefs.getInstance().isLoggedOut();
        mAddVehicleCheck.setVisibility(loggedIn ? View.VISIBLE : View.GONE);
    }
}
