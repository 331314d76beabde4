/*
 * Click handler for the zoom button. It flips the requested screen orientation between portrait
 * and landscape through the fragment.
 */
package com.pelnodor.module.butelplayer;

import android.view.View;

class OrientationClickListener implements View.OnClickListener {
    final VideoPlayerFragment fragment;

    OrientationClickListener(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.toggleOrientation();
    }
}
