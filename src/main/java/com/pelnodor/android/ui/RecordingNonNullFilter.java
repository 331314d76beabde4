package com.pelnodor.android.ui;

import c.c.g;

class RecordingNonNullFilter implements g<omrecorder.m, Boolean> {

    final AudioRecorderActivity activity;

    RecordingNonNullFilter(AudioRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public Boolean call(omrecorder.m recording) {
        // Drops null recorders so that later steps never receive null.
        return recording != null;
    }
}
