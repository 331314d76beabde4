/*
 * Keeps only EditText and Spinner views from the registration container, which are the two view
 * kinds HouseRegisterFieldCollector can read.
 */
package com.pelnodor.android.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

class HouseRegisterViewFilter implements rx.functions.Func1<View, Boolean> {

    final HouseRegisterActivity activity;

    HouseRegisterViewFilter(HouseRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public Boolean call(View view) {
        return EditText.class.isInstance(view) || Spinner.class.isInstance(view);
    }
}
