/*
 * Uploads the activity's mediaFile to the uploadUrl from the configuration, also passing the
 * mediaPath value. Only the URL comes from the config; the other two arguments come from activity
 * state, so mediaPath and mediaFile must be set before this step runs.
 */
package com.pelnodor.android.ui;

import com.pelnodor.android.http.butel.reponse.FileUploadResponse;
import com.pelnodor.android.http.butel.reponse.UploadConfigResponse;
import com.pelnodor.android.data.FileUploader;

class MediaUploadFileFunc implements rx.functions.Func1<UploadConfigResponse.UploadConfig, rx.Observable<FileUploadResponse.FileUpload>> {

    final MediaUploadPhotoActivity activity;

    MediaUploadFileFunc(MediaUploadPhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public rx.Observable<FileUploadResponse.FileUpload> call(UploadConfigResponse.UploadConfig config) {
        return uploadFile(config);
    }

    rx.Observable<FileUploadResponse.FileUpload> uploadFile(UploadConfigResponse.UploadConfig config) {
        return FileUploader.getInstance().uploadFile(config.uploadUrl, activity.mediaPath, activity.mediaFile);
    }
}
