/*
 * Handles media player errors by logging the what and extra codes, showing an error toast and
 * resetting the recorder screen to idle.
 */
package com.pelnodor.android.ui;

import android.media.MediaPlayer;
import android.util.Log;

import com.pelnodor.android.App;
import com.pelnodor.android.R;

class AudioPlaybackErrorListener implements MediaPlayer.OnErrorListener {

    final AudioRecorderActivity activity;

    AudioPlaybackErrorListener(AudioRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.d(">>>", "audio player error " + what + "  " + extra);
        App.toast(R.string.audio_recorder_error);
        activity.setStatus(AudioState.idle);
        // Returning true marks the error as handled, so the player does not go on to call its
        // completion listener.
        return true;
    }
}
