/*
 * Logs the width and height the player reports on a size change. It does not adjust the layout or
 * use the fragment it holds.
 */
package com.pelnodor.module.butelplayer;

import android.util.Log;

import com.pili.pldroid.player.PLMediaPlayer;

class VideoSizeChangedListener implements PLMediaPlayer.OnVideoSizeChangedListener {
    final VideoPlayerFragment fragment;

    VideoSizeChangedListener(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onVideoSizeChanged(PLMediaPlayer plMediaPlayer, int width, int height) {
        Log.d(VideoPlayerFragment.TAG, "onVideoSizeChanged: " + width + "," + height);
    }
}
