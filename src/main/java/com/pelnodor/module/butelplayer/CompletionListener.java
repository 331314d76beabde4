/*
 * When playback ends, logs the event and shows a toast, which showMessage drops unless the
 * fragment is resumed. It then closes the player fragment.
 */
package com.pelnodor.module.butelplayer;

import android.util.Log;

import com.pili.pldroid.player.PLMediaPlayer;

class CompletionListener implements PLMediaPlayer.OnCompletionListener {
    final VideoPlayerFragment fragment;

    CompletionListener(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompletion(PLMediaPlayer plMediaPlayer) {
        Log.d(VideoPlayerFragment.TAG, "Play Completed !");
        fragment.showMessage("Play Completed !");
        fragment.closePlayer();
    }
}
