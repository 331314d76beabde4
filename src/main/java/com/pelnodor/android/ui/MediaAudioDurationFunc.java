/*
 * Reads an audio file's length with a MediaPlayer and stores it in the activity's mediaDuration.
 * It then returns FileUploader's auth query, whose Auth result is the input type
 * MediaUploadAuthFunc expects.
 */
package com.pelnodor.android.ui;

import android.media.MediaPlayer;
import android.net.Uri;

import com.pelnodor.android.http.butel.reponse.AuthResponse;
import com.pelnodor.android.data.FileUploader;

import java.io.IOException;

class MediaAudioDurationFunc implements rx.functions.Func1<Uri, rx.Observable<AuthResponse.Auth>> {

    final MediaUploadPhotoActivity activity;

    MediaAudioDurationFunc(MediaUploadPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public rx.Observable<AuthResponse.Auth> call(Uri audioUri) {
        return loadDuration(audioUri);
    }

    rx.Observable<AuthResponse.Auth> loadDuration(Uri audioUri) {
        try {
            MediaPlayer mp = new MediaPlayer();
            mp.setDataSource(activity, audioUri);
            // prepare() is synchronous, so it blocks the thread running this function until the
            // source is ready; getDuration can only report a length after it.
            mp.prepare();
            // The duration is in milliseconds. It is written into the activity before any upload
            // starts, and MediaUploadSubscriber later reads it for the upload event.
            activity.mediaDuration = mp.getDuration();
            mp.release();
            return FileUploader.getInstance().queryAuth();
        } catch (IOException e) {
            // Only IOException is converted into Observable.error(e). Other exceptions propagate.
            return rx.Observable.error(e);
        }
    }
}
