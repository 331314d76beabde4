/*
 * Click handler on the player area. It toggles the overlay controls, and once shown they hide
 * themselves after three seconds.
 */
package com.pelnodor.module.butelplayer;

import android.view.View;

class ControlsClickListener implements View.OnClickListener {
    final VideoPlayerFragment fragment;

    ControlsClickListener(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.toggleControls();
    }
}
