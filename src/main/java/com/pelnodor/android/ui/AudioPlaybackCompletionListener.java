/*
 * Returns the recorder screen to its play state when the media player reports that playback has
 * reached the end.
 */
package com.pelnodor.android.ui;

import android.media.MediaPlayer;

/**
 * A listener for audio playback.
 */
class AudioPlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    final AudioRecorderActivity activity;

    AudioPlaybackCompletionListener(AudioRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        activity.setStatus(AudioState.play);
    }
}
