/*
 * Maps player error codes to a user message and then either retries or closes. Cases flagged for
 * reconnect go to retryPlayback, which waits and restarts until the fragment's retry limit is
 * reached. All other codes close the fragment. Messages appear only while the fragment is resumed.
 */
package com.pelnodor.module.butelplayer;

import android.util.Log;

import com.pili.pldroid.player.PLMediaPlayer;

/**
 * 错误监听
 */
class ErrorListener implements PLMediaPlayer.OnErrorListener {
    final VideoPlayerFragment fragment;

    ErrorListener(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onError(PLMediaPlayer plMediaPlayer, int errorCode) {
        // Only the timeout, disconnect, network IO and decoder-failure cases set this to true.
        // Every other code, including unknown ones, ends in closePlayer.
        boolean isNeedReconnect = false;
        Log.e(VideoPlayerFragment.TAG, "Error happened, errorCode = " + errorCode);
        switch (errorCode) {
            case -2:
                fragment.showMessage("Invalid URL !");
                break;
            case -875574520:
                fragment.showMessage("404 resource not found !");
                break;
            case -111:
                fragment.showMessage("Connection refused !");
                break;
            case -110:
                fragment.showMessage("Connection timeout !");
                isNeedReconnect = true;
                break;
            case -541478725:
                fragment.showMessage("Empty playlist !");
                break;
            case -11:
                fragment.showMessage("Stream disconnected !");
                isNeedReconnect = true;
                break;
            case -5:
                fragment.showMessage("Network IO Error !");
                isNeedReconnect = true;
                break;
            case -825242872:
                fragment.showMessage("Unauthorized Error !");
                break;
            case -2001:
                fragment.showMessage("Prepare timeout !");
                isNeedReconnect = true;
                break;
            case -2002:
                fragment.showMessage("Read frame timeout !");
                isNeedReconnect = true;
                break;
            case -2003:
                // hardware decoding failed, switch to software decoding
                fragment.setupPlayerOptions(0);
                isNeedReconnect = true;
                break;
            // No message is shown for this code, but since no reconnect is flagged it still closes
            // the player below.
            case -1:
                break;
            default:
                fragment.showMessage("unknown error !");
                break;
        }
        if (isNeedReconnect) {
            fragment.retryPlayback();
        } else {
            fragment.closePlayer();
        }
        // Returning true reports the error as handled here, whether this listener chose to retry
        // or to close.
        return true;
    }
}
