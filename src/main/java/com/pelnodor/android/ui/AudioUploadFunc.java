/*
 * Uploads the recorded audio file to the uploadUrl from the fetched configuration, using the token
 * and file that earlier steps stored on the recorder activity.
 */
package com.pelnodor.android.ui;

import com.pelnodor.android.http.butel.reponse.FileUploadResponse;
import com.pelnodor.android.http.butel.reponse.UploadConfigResponse;
import com.pelnodor.android.data.FileUploader;

import java.io.File;

import rx.functions.Func1;
import rx.Observable;

class AudioUploadFunc implements Func1<UploadConfigResponse.UploadConfig, Observable<FileUploadResponse.FileUpload>> {

    final AudioRecorderActivity activity;

    AudioUploadFunc(AudioRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public Observable<FileUploadResponse.FileUpload> call(UploadConfigResponse.UploadConfig config) {
        String url = config.uploadUrl;
        // The token is stored by AudioUploadConfigFunc and the file by RecordingFileSetter; both
        // must have run before this call.
        String token = activity.uploadToken;
        File f = activity.audioFile;
        return FileUploader.getInstance().uploadFile(url, token, f);
    }
}
