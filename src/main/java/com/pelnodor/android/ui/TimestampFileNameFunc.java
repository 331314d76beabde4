/*
 * Builds a recording file name from a millisecond timestamp in the pattern yyyy-MM-dd.HH:mm:ss
 * followed by .wav, in the default time zone.
 */
package com.pelnodor.android.ui;

import java.text.SimpleDateFormat;
import java.util.Date;

import rx.functions.Func1;

class TimestampFileNameFunc implements Func1<Long, String> {

    final AudioRecorderActivity activity;

    TimestampFileNameFunc(AudioRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public String call(Long timestamp) {
        // A new formatter per call means no SimpleDateFormat instance is shared between threads.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd.HH:mm:ss");
        return formatter.format(new Date(timestamp)) + ".wav";
    }
}
