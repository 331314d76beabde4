/*
 * Rx mapping step that keeps the part of a string before the first '#'.
 */
package com.pelnodor.android.ui.fragment;

import rx.functions.Func1;

class CarIdExtractFunc implements Func1 {
    final CarDetailFragment carDetailFragment;

    CarIdExtractFunc(CarDetailFragment carDetailFragment) {
        this.carDetailFragment = carDetailFragment;
    }

    public String extractId(String value) {
        // For example, "123#spec" gives "123", and a string without '#' comes back whole. A string
        // made only of '#' characters splits to an empty array, so index 0 throws.
        return value.split("#")[0];
    }

    @Override
    public Object call(Object obj) {
        return extractId((String) obj);
    }
}
