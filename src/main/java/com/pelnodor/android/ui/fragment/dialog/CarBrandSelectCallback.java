/*
 * Callback interface that receives the car brand series the user picked.
 */
package com.pelnodor.android.ui.fragment.dialog;

import com.pelnodor.android.bean.CarBrandSerial;

public interface CarBrandSelectCallback {
    void onBrandSelected(CarBrandSerial brandSerial);
}
