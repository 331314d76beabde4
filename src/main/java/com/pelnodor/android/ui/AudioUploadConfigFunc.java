package com.pelnodor.android.ui;

import com.pelnodor.android.http.butel.reponse.AuthResponse;
import com.pelnodor.android.http.butel.reponse.UploadConfigResponse;
import com.pelnodor.android.data.FileUploader;

import c.c.g;
import c.c_2;

/**
 * Get the upload config.
 */
class AudioUploadConfigFunc implements g<AuthResponse.Auth, c_2<UploadConfigResponse.UploadConfig>> {

    final AudioRecorderActivity activity;

    AudioUploadConfigFunc(AudioRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public c_2<UploadConfigResponse.UploadConfig> call(AuthResponse.Auth auth) {
        // The token is stored on the activity because the later upload step reads it from there,
        // not from the stream.
        activity.uploadToken = auth.getToken();
        return FileUploader.getInstance().fetchUploadConfig(activity.uploadToken);
    }
}
