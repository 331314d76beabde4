package com.pelnodor.android.ui.fragment;

import android.content.Context;

import com.pelnodor.android.R;
import com.pelnodor.android.bean.CarBrandDealer;
import com.pelnodor.android.bean.CarBrandSerial;
import com.pelnodor.android.widget.BaseListAdapter;

import java.util.List;

/**
 * Dealer rows (name, address, phone); keeps the brand's serials that came with them.
 */
class CarDealerListAdapter extends BaseListAdapter<CarBrandDealer> {
    List<CarBrandSerial> serials;

    CarDealerListAdapter(Context context) {
        super(context, R.layout.item_car_dealer);
    }

    void update(List<CarBrandDealer> dealers, List<CarBrandSerial> serials) {
        this.serials = serials;
        replaceAll(dealers);
    }

    @Override
    protected void bindItem(int position, CarBrandDealer dealer) {
        setTextAt(R.id.dealer_name, dealer.name);
        setTextAt(R.id.dealer_address, dealer.address);
        setTextAt(R.id.dealer_tel, dealer.tel);
    }
}
