/*
 * Posted from onResume. It toggles the overlay controls, so already visible controls are hidden
 * instead. It then calls the media controller's show with 1000.
 */
package com.pelnodor.module.butelplayer;

class ShowControllerRunnable implements Runnable {
    final VideoPlayerFragment fragment;

    ShowControllerRunnable(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.toggleControls();
        fragment.mediaController.show(1000);
    }
}
