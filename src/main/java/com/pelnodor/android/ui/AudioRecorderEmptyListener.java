/*
 * Receives each audio chunk the recorder pulls and takes no action on it, keeping only a reference
 * to the recorder activity.
 */
package com.pelnodor.android.ui;

class AudioRecorderEmptyListener implements omrecorder.PullTransport.OnAudioChunkPulledListener {

    final AudioRecorderActivity activity;

    AudioRecorderEmptyListener(AudioRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAudioChunkPulled(omrecorder.AudioChunk i) {
    }
}
