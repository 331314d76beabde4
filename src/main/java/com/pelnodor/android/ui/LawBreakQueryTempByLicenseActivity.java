/*
 * Turns the add-new-license form into a one-off violation lookup. The form's request goes to
 * queryVehicleByLicense, and a success opens the returned HTML in SimpleWebContentActivity. A
 * checkbox is shown only while an account is logged in, and it decides both addUniqueFlag and
 * shouldAddVehicle.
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

public class LawBreakQueryTempByLicenseActivity extends LawBreakAddNewLicenseActivity {

    @Override
    Observable<AddVehicleResponse> addVehicle(Map<String, String> params) {
        // Returns the lookup request in place of the parent's add request, and the caller
        // subscribes to it.
        return ServiceFactory.createService(ApiService.class).queryVehicleByLicense(params);
    }

    @Override
    void onAddVehicleSuccess(AddVehicleResponse response) {
        SimpleWebContentActivity.startContent(this, response.html);
    }

    @Override
    void addUniqueFlag(Map<String, String> params) {
        // A hidden checkbox counts as unchecked. So a logged-out user never gets the unique flag,
        // even if the box kept its checked state.
        if (mAddVehicleCheck.getVisibility() == View.VISIBLE && mAddVehicleCheck.isChecked()) {
            super.addUniqueFlag(params);
        }
    }

    @Override
    public boolean shouldAddVehicle() {
        // Uses the same condition as addUniqueFlag, so the flag and the add decision always agree.
        return mAddVehicleCheck.getVisibility() == View.VISIBLE && mAddVehicleCheck.isChecked();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = (TextView) findViewById(R.id.submit);
        // Relabels the inherited submit button as a query action.
        textView.setText(R.string.law_break_query_result);
    }

    @Override
    protected void onStart() {
        super.onStart();
        boolean isLogin = !AccountPrefs.getInstance().isLoggedOut();
        // Runs on every start, so the box appears or disappears as the login state changes between
        // visits.
        mAddVehicleCheck.setVisibility(isLogin ? View.VISIBLE : View.GONE);
    }
}
