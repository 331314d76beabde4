/*
 * Maps a file name to a File inside the activity's external cache directory.
 */
package com.pelnodor.android.ui;

import java.io.File;

import rx.functions.Func1;

class CacheFileFunc implements Func1<String, File> {

    final AudioRecorderActivity activity;

    CacheFileFunc(AudioRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public File call(String name) {
        // If getExternalCacheDir returns null, the File constructor treats the name as a relative
        // path.
        return new File(activity.getExternalCacheDir(), name);
    }
}
