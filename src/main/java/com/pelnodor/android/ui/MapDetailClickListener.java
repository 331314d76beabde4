/*
 * Calls the map detail activity's share on every click. There is no debouncing, so each tap makes
 * its own share call.
 */
package com.pelnodor.android.ui;

import android.view.View;

class MapDetailClickListener implements View.OnClickListener {

    final MapDetailActivity activity;

    MapDetailClickListener(MapDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.share();
    }
}
