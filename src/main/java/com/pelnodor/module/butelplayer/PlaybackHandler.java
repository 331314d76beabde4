/*
 * Main-thread handler that carries out the delayed restart queued by retryPlayback as message 1.
 * Any other message code returns at once.
 */
package com.pelnodor.module.butelplayer;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.pelnodor.module.butelplayer.util.NetworkChecker;

class PlaybackHandler extends Handler {
    final VideoPlayerFragment fragment;

    PlaybackHandler(VideoPlayerFragment fragment, Looper looper) {
        super(looper);
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                break;

            default:
                return;
        }

        // The restart happens only while the fragment is resumed, a network is reported and wifi
        // is reported. With a network but no wifi, it queues another retry, which counts toward
        // the limit. Otherwise the player closes.
        if (!fragment.isPaused && NetworkChecker.isNetworkConnected()) {
            if (!NetworkChecker.isWifiConnected(fragment.getActivity().getApplicationContext())) {
                fragment.retryPlayback();
            } else {
                fragment.videoView.setVideoPath(fragment.url);
                fragment.videoView.start();
            }
        } else {
            fragment.closePlayer();
        }
    }


}
