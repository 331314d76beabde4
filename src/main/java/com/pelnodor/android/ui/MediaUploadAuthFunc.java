/*
 * Turns an auth result into a request for the upload configuration. The auth token is first stored
 * in the activity's mediaPath field and then passed to fetchUploadConfig. MediaUploadFileFunc
 * later reads that same field as its second argument.
 */
package com.pelnodor.android.ui;

import com.pelnodor.android.http.butel.reponse.AuthResponse;
import com.pelnodor.android.http.butel.reponse.UploadConfigResponse;
import com.pelnodor.android.data.FileUploader;

class MediaUploadAuthFunc implements rx.functions.Func1<AuthResponse.Auth, rx.Observable<UploadConfigResponse.UploadConfig>> {

    final MediaUploadPhotoActivity activity;

    MediaUploadAuthFunc(MediaUploadPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public rx.Observable<UploadConfigResponse.UploadConfig> call(AuthResponse.Auth auth) {
        return requestUploadConfig(auth);
    }

    rx.Observable<UploadConfigResponse.UploadConfig> requestUploadConfig(AuthResponse.Auth auth) {
        activity.mediaPath = auth.getToken();
        return FileUploader.getInstance().fetchUploadConfig(activity.mediaPath);
    }
}
