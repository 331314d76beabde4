/*
 * Predicate that passes a recorder only when it is non-null, dropping null results before a
 * subscriber sees them.
 */
package com.pelnodor.android.ui;

import rx.functions.Func1;

class RecordingNonNullFilter implements Func1<omrecorder.Recorder, Boolean> {

    final AudioRecorderActivity activity;

    RecordingNonNullFilter(AudioRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public Boolean call(omrecorder.Recorder recording) {
        return recording != null;
    }
}
