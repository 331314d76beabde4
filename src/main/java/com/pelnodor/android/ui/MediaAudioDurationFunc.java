package com.pelnodor.android.ui;

import android.media.MediaPlayer;
import android.net.Uri;

import com.pelnodor.android.http.butel.reponse.AuthResponse;
import com.pelnodor.android.data.FileUploader;

import java.io.IOException;

class MediaAudioDurationFunc implements c.c.g<Uri, c.c_2<AuthResponse.Auth>> {

    final MediaUploadPhotoActivity activity;

    MediaAudioDurationFunc(MediaUploadPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public c.c_2<AuthResponse.Auth> call(Uri audioUri) {
        return loadDuration(audioUri);
    }

    /**
     * prepare() must come before getDuration(), which reports milliseconds. The duration is stored
     * before the auth query so the upload event can carry it.
     */
    c.c_2<AuthResponse.Auth> loadDuration(Uri audioUri) {
        try {
            MediaPlayer mp = new MediaPlayer();
            mp.setDataSource(activity, audioUri);
            mp.prepare();
            activity.mediaDuration = mp.getDuration();
            mp.release();
            return FileUploader.getInstance().queryAuth();
        } catch (IOException e) {
            // Only IOException is converted into c.c_2.a(e). Other exceptions propagate.
            return c.c_2.a(e);
        }
    }
}
