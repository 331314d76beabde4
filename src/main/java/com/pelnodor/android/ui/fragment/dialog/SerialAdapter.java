/*
 * List adapter for car serials that shows each serial's name in one text view of the row layout
 * given to the base adapter.
 */
package com.pelnodor.android.ui.fragment.dialog;

import android.content.Context;

import com.pelnodor.android.bean.CarBrandSerial;
import com.pelnodor.android.widget.BaseListAdapter;

class SerialAdapter extends BaseListAdapter<CarBrandSerial> {
    public SerialAdapter(Context context) {
        super(context, 2130968711);
    }

    @Override
    protected void bindItem(int position, CarBrandSerial serial) {
        setTextAt(16908308, serial.name);
    }
}
