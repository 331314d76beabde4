/*
 * Groups a dealer list and a serial list in one object.
 */
package com.pelnodor.android.bean;

import java.util.ArrayList;

public class CarBrandDealerSerial {

    public ArrayList<CarBrandDealer> dealer;
    public ArrayList<CarBrandSerial> serial;

}
