package com.pelnodor.android.ui;

import com.pelnodor.android.http.butel.reponse.FileUploadResponse;
import com.pelnodor.android.http.butel.reponse.UploadConfigResponse;
import com.pelnodor.android.data.FileUploader;

import java.io.File;

import c.c.g;
import c.c_2;

class AudioUploadFunc implements g<UploadConfigResponse.UploadConfig, c_2<FileUploadResponse.FileUpload>> {

    final AudioRecorderActivity activity;

    AudioUploadFunc(AudioRecorderActivity activity) {
        this.activity = activity;
    }

    @Override
    public c_2<FileUploadResponse.FileUpload> call(UploadConfigResponse.UploadConfig config) {
        String url = config.uploadUrl;
        String token = activity.uploadToken;
        File f = activity.audioFile;
        return FileUploader.getInstance().uploadFile(url, token, f);
    }
}
