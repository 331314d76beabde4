/*
 * Logs each completed seek reported by the player. It changes nothing in the fragment it holds.
 */
package com.pelnodor.module.butelplayer;

import android.util.Log;

import com.pili.pldroid.player.PLMediaPlayer;

class SeekCompleteListener implements PLMediaPlayer.OnSeekCompleteListener {
    final VideoPlayerFragment fragment;

    SeekCompleteListener(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSeekComplete(PLMediaPlayer plMediaPlayer) {
        Log.d(VideoPlayerFragment.TAG, "onSeekComplete !");
    }
}
