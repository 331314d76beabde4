/*
 * Switches the add-new form between two sets of fields by toggling their visibility. GONE rather
 * than INVISIBLE is used, so hidden fields take no layout space.
 */
package com.pelnodor.android.ui;

import android.view.View;

class VehicleTypeToggleAction implements rx.functions.Action0 {

    final LawBreakAddNewActivity activity;
    final boolean showLicenseFields;

    VehicleTypeToggleAction(LawBreakAddNewActivity activity, boolean showLicenseFields) {
        this.activity = activity;
        this.showLicenseFields = showLicenseFields;
    }

    @Override
    public void call() {
        // With showLicenseFields false, the vehicle type, vehicle number and engine number fields
        // are shown, and the driver license and record fields are hidden. With true, it is the
        // reverse.
        if( !showLicenseFields ){
            activity.mVehicleTypeSpinner.setVisibility(View.VISIBLE);
            activity.mVehicleNo.setVisibility(View.VISIBLE);
            activity.mEngineNo.setVisibility(View.VISIBLE);
            activity.mDriverLicense.setVisibility(View.GONE);
            activity.mRecordNo.setVisibility(View.GONE);
        }
        else{
            activity.mVehicleTypeSpinner.setVisibility(View.GONE);
            activity.mVehicleNo.setVisibility(View.GONE);
            activity.mEngineNo.setVisibility(View.GONE);
            activity.mDriverLicense.setVisibility(View.VISIBLE);
            activity.mRecordNo.setVisibility(View.VISIBLE);
        }
    }
}
