package com.pelnodor.android.ui;

import com.pelnodor.android.http.butel.reponse.AuthResponse;
import com.pelnodor.android.http.butel.reponse.UploadConfigResponse;
import com.pelnodor.android.data.FileUploader;

class MediaUploadAuthFunc implements c.c.g<AuthResponse.Auth, c.c_2<UploadConfigResponse.UploadConfig>> {

    final MediaUploadPhotoActivity activity;

    MediaUploadAuthFunc(MediaUploadPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public c.c_2<UploadConfigResponse.UploadConfig> call(AuthResponse.Auth auth) {
        return requestUploadConfig(auth);
    }

    /**
     * The token is stored on the activity before the config request because MediaUploadFileFunc
     * later reads activity.mediaPath for the upload.
     */
    c.c_2<UploadConfigResponse.UploadConfig> requestUploadConfig(AuthResponse.Auth auth) {
        activity.mediaPath = auth.getToken();
        return FileUploader.getInstance().fetchUploadConfig(activity.mediaPath);
    }
}
