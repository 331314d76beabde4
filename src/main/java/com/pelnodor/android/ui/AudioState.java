/*
 * Lists the audio recorder screen's states, each paired with a drawable resource; stopRecording
 * shares the play drawable and stop shares the recording drawable.
 */
package com.pelnodor.android.ui;

import com.pelnodor.android.R;

enum AudioState {
    idle(R.drawable.v_audio_idle),
    recording(R.drawable.v_audio_recording),
    stopRecording(R.drawable.v_audio_play),
    play(R.drawable.v_audio_play),
    stop(R.drawable.v_audio_recording),
    ;

    public int layoutRes;

    AudioState(int layoutRes) {
        this.layoutRes = layoutRes;
    }
}
