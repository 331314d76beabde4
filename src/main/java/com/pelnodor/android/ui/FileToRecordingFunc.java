/*
 * Logs the chosen output file and has the recorder activity create a recorder that writes to it.
 */
package com.pelnodor.android.ui;

import android.util.Log;

import java.io.File;

import rx.functions.Func1;

class FileToRecordingFunc implements Func1<File, omrecorder.Recorder> {

    final AudioRecorderActivity activity;

    FileToRecordingFunc(AudioRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public omrecorder.Recorder call(File file) {
        Log.d(">>>", file.toString());
        return activity.createRecorder(file);
    }
}
