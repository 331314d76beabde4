/*
 * Hides the loading view. showLoading schedules it five seconds later, but only on the devices it
 * matches.
 */
package com.pelnodor.module.butelplayer;

class HideLoadingRunnable implements Runnable {
    final VideoPlayerFragment fragment;

    HideLoadingRunnable(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.hideLoading();
    }
}
