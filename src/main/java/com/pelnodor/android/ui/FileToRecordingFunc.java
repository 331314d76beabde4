package com.pelnodor.android.ui;

import android.util.Log;

import java.io.File;

import c.c.g;

class FileToRecordingFunc implements g<File, omrecorder.m> {

    final AudioRecorderActivity activity;

    FileToRecordingFunc(AudioRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public omrecorder.m call(File file) {
        Log.d(">>>", file.toString());
        // Logs the target file, then asks the activity to create a recorder for it.
        return activity.createRecorder(file);
    }
}
