package com.pelnodor.android.ui;

class AudioRecorderEmptyListener implements omrecorder.l {

    final AudioRecorderActivity activity;

    AudioRecorderEmptyListener(AudioRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(omrecorder.c_2 i) {
    }
}
