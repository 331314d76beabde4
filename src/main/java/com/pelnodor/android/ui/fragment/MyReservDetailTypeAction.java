/*
 * Action1 that takes a reservation type, records an award code and the construction-time value as
 * the fragment's reserveId, then shows the cancel confirmation.
 */
package com.pelnodor.android.ui.fragment;

import android.text.TextUtils;

import rx.functions.Action1;

class MyReservDetailTypeAction implements Action1<String> {
    final MyReservDetailFragment fragment;
    final String value;

    MyReservDetailTypeAction(MyReservDetailFragment fragment, String value) {
        this.fragment = fragment;
        this.value = value;
    }

    public void onTypeSelected(String type) {
        // Maps the reservation type to its numeric code
        if (TextUtils.equals("house", type)) {
            fragment.awardId = "1";
        } else if (TextUtils.equals("car", type)) {
            fragment.awardId = "2";
        }
        // reserveId is set before showCancelConfirm is called.
        fragment.reserveId = this.value;
        fragment.showCancelConfirm();
    }

    @Override
    public void call(String s) {
        onTypeSelected(s);
    }
}
