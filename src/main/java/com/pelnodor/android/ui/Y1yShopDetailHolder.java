/*
 * Holds a Y1yShopDetailActivity reference and has no other fields or methods.
 */
package com.pelnodor.android.ui;

class Y1yShopDetailHolder {

    final Y1yShopDetailActivity activity;

    Y1yShopDetailHolder(Y1yShopDetailActivity activity) {
        this.activity = activity;
    }
}
