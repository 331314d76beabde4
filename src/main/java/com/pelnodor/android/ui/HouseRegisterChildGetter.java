/*
 * Maps an index to the activity's input container child, wrapped in a one-item Observable so it
 * can be flattened into the stream. An out-of-range index yields null from getChildAt.
 */
package com.pelnodor.android.ui;

import android.view.View;

class HouseRegisterChildGetter implements rx.functions.Func1<Integer, rx.Observable<View>> {

    final HouseRegisterActivity activity;

    HouseRegisterChildGetter(HouseRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public rx.Observable<View> call(Integer idx) {
        return rx.Observable.just(activity.inputContainer.getChildAt(idx));
    }
}
