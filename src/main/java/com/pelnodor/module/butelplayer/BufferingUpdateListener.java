/*
 * Logs each buffering percentage the player reports, under the fragment's TAG. It does nothing
 * else with the fragment it holds.
 */
package com.pelnodor.module.butelplayer;

import android.util.Log;

import com.pili.pldroid.player.PLMediaPlayer;

class BufferingUpdateListener implements PLMediaPlayer.OnBufferingUpdateListener {
    final VideoPlayerFragment fragment;

    BufferingUpdateListener(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBufferingUpdate(PLMediaPlayer plMediaPlayer, int percent) {
        Log.d(VideoPlayerFragment.TAG, "onBufferingUpdate: " + percent);
    }
}
