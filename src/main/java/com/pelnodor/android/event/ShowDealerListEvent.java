/*
 * BaseEvent carrying a CarBrand; no constructor sets it, so brand starts null.
 */
package com.pelnodor.android.event;

import com.pelnodor.android.bean.CarBrand;

public class ShowDealerListEvent extends BaseEvent {
    public CarBrand brand;
}
