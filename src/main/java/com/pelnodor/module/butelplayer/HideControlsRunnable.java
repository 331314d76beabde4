/*
 * toggleControls posts this with a three-second delay. Running it makes the controls overlay
 * invisible while it keeps its layout space.
 */
package com.pelnodor.module.butelplayer;

import android.view.View;

class HideControlsRunnable implements Runnable {
    final VideoPlayerFragment fragment;

    HideControlsRunnable(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.controlsContainer.setVisibility(View.INVISIBLE);
    }
}
