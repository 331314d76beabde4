/*
 * Stores the file it receives as the recorder activity's audioFile, which the upload step and the
 * upload event later read.
 */
package com.pelnodor.android.ui;

import java.io.File;

import rx.functions.Action1;

class RecordingFileSetter implements Action1<File> {

    final AudioRecorderActivity activity;

    RecordingFileSetter(AudioRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(File file) {
        activity.audioFile = file;
    }
}
