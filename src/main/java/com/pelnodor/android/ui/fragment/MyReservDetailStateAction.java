/*
 * Action1 that takes a reservation type, records an award code and the reserve id held by this
 * action on the fragment, then opens the cash-back dialog for that type.
 */
package com.pelnodor.android.ui.fragment;

import android.text.TextUtils;

import rx.functions.Action1;

class MyReservDetailStateAction implements Action1<String> {

    final MyReservDetailFragment fragment;
    final String value;

    MyReservDetailStateAction(MyReservDetailFragment fragment, String value) {
        this.fragment = fragment;
        this.value = value;
    }

    public void onStateSelected(String type) {
        // Maps the reservation type to its numeric code
        if (TextUtils.equals("house", type)) {
            fragment.awardId = "1";
        } else if (TextUtils.equals("car", type)) {
            fragment.awardId = "2";
        }
        // value comes from construction and is stored regardless of which type arrived.
        fragment.cardReserveId = this.value;
        fragment.showCashBackDialog(type);
    }

    @Override
    public void call(String s) {
        onStateSelected(s);
    }
}
