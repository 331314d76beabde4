/*
 * Logs every info event from the player with its what and extra values. It returns false and takes
 * no action on the event.
 */
package com.pelnodor.module.butelplayer;

import android.util.Log;

import com.pili.pldroid.player.PLMediaPlayer;

class InfoListener implements PLMediaPlayer.OnInfoListener {
    final VideoPlayerFragment fragment;

    InfoListener(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onInfo(PLMediaPlayer plMediaPlayer, int what, int extra) {
        Log.d(VideoPlayerFragment.TAG, "onInfo: " + what + ", " + extra);
        return false;
    }
}
