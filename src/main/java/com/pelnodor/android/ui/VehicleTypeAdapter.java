/*
 * Spinner adapter for vehicle types that reuses the category spinner adapter unchanged.
 */
package com.pelnodor.android.ui;

import android.content.Context;

class VehicleTypeAdapter extends ServicePublishActivity.CategorySpinnerAdapter {
    public VehicleTypeAdapter(Context context) {
        super(context);
    }
}
