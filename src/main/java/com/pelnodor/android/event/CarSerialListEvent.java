/*
 * Carries a list of CarBrandSerial items; the constructor stores the caller's list reference as
 * given.
 */
package com.pelnodor.android.event;

import com.pelnodor.android.bean.CarBrandSerial;

import java.util.List;

public class CarSerialListEvent {
    public List<CarBrandSerial> serials;

    public CarSerialListEvent(List<CarBrandSerial> serials) {
        this.serials = serials;
    }
}
