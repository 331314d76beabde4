package com.pelnodor.android.ui;

import android.view.View;

class HouseRegisterChildGetter implements c.c.g<Integer, c.c_2<View>> {

    final HouseRegisterActivity activity;

    HouseRegisterChildGetter(HouseRegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public c.c_2<View> call(Integer idx) {
        // getChildAt returns null for an out-of-range idx, so the wrapped child is null.
        return c.c_2.a(activity.inputContainer.getChildAt(idx));
    }
}
